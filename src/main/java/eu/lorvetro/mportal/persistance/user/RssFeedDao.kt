/*
 * Room access to the rss table. Reads come back as LiveData, writes run on the caller's thread,
 * and deleteAllFeed returns a Completable. insertOrUpdate gives upsert behaviour: it first inserts
 * with IGNORE, then sends only the rows Room reported as skipped (-1) to update.
 */
package eu.lorvetro.mportal.persistance.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import io.reactivex.rxjava3.core.Completable

@Dao
interface RssFeedDao {
    @Query("SELECT * FROM rss")
    fun getAllFeed(): LiveData<List<RssFeed>>?

    @Query("SELECT * FROM rss where id =:id")
    fun getById(id: String?): LiveData<RssFeed?>?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(obj: RssFeed?): Long

    /**
     * IGNORE skips a row whose id is stored and gives -1 for it, which insertOrUpdate relies on.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(obj: List<RssFeed?>?): List<Long>

    /**
     * With ABORT, a constraint violation during the update throws instead of being skipped.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(obj: RssFeed?)

    @Update
    fun update(obj: List<RssFeed?>?)

    @Query("Delete from rss")
    fun deleteAllFeed(): Completable

    fun insertOrUpdate(obj: RssFeed) {
        if (insert(obj) == -1L) {
            update(obj)
        }
    }

    fun insertOrUpdate(objList: List<RssFeed>) {
        val resultIds = insert(objList)
        val objToUpdate: MutableList<RssFeed?> = ArrayList()
        // The list insert returns one id per input element in the same order, so a -1 at index i
        // refers to objList[i].
        for (i in resultIds.indices) {
            //if id is -1 the insert was skipped, so update instead
            if (resultIds[i] == -1L) {
                objToUpdate.add(objList[i])
            }
        }
        if (objToUpdate.isNotEmpty()) {
            update(objToUpdate)
        }
    }

    /**
     * Keeps only the rows whose id appears in idList and removes every other row.
     */
    @Query("DELETE FROM rss WHERE id not in (:idList)")
    fun deleteEntitiesNotInListSync(idList: List<String>)

    @Insert
    fun insertAll(feeds: List<RssFeed>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertFeed(feeds: List<RssFeed>)
}
