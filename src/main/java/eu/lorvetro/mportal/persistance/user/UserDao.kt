/*
 * Room access to the user table as if it held one row: both reads select the whole table with no
 * filter, and the insert replaces any row with the same id.
 */
package eu.lorvetro.mportal.persistance.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface UserDao {
    /**
     * If several rows are stored, only the first row the query yields is delivered.
     */
    @Query("SELECT * FROM user")
    fun getCurrentUser(): LiveData<User?>

    /**
     * On an empty table this Single ends with an error instead of a value, while the LiveData read
     * gives null.
     */
    @Query("SELECT * FROM user")
    fun getCurrentUserSingle(): Single<User>

    @Query("DELETE FROM user")
    fun deleteUser(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateUser(user: User?): Long
}
