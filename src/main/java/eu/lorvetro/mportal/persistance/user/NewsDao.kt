/*
 * Room DAO for cached news. It reads a sorted list as LiveData and writes by upsert:
 * insertOrUpdate first tries an insert with IGNORE, then updates only the rows whose insert
 * reported a conflict, all in one transaction. deleteEntitiesNotInListSync prunes rows missing
 * from a fresh id list.
 */
package eu.lorvetro.mportal.persistance.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.rxjava3.core.Completable

@Dao
interface NewsDao {
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(obj: News): Long

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(obj: List<News>): List<Long>

  @Update
  fun update(obj: News)

  @Update
  fun update(obj: List<News>)


  /**
   * Null dates sort last because `date IS NULL` gives 0 for dated rows and 1 for undated ones.
   * Within each group, rows are ordered newest first.
   */
  @Query("SELECT * FROM news ORDER BY date IS NULL, date DESC")
  fun getAllNews(): LiveData<List<News>>

  @Query("SELECT * FROM news WHERE id = :id")
  fun getNewsById(id: String): LiveData<News>

  @Query("DELETE FROM news")
  fun deleteAllNews(): Completable

  @Transaction
  fun insertOrUpdate(obj: News) {
    // With IGNORE, a conflicting id makes the insert return -1 and leave the old row in place, so
    // the update runs only in that case.
    val id: Long = insert(obj)
    if (id == -1L) {
      update(obj)
    }
  }

  @Transaction
  fun insertOrUpdate(objList: List<News>) {
    val insertResult = insert(objList)
    val updateList: MutableList<News> = ArrayList()
    // Insert results come back in the same order as objList, so index i of the results matches
    // objList[i]. For example, results [5, -1, 7] queue only the second item for update.
    for (i in insertResult.indices) {
      if (insertResult[i] == -1L) {
        updateList.add(objList[i])
      }
    }
    if (!updateList.isEmpty()) update(updateList)
  }

  /**
   * Deletes every row whose id is not in idList, for example to keep only the ids from the latest
   * download.
   */
  @Query("DELETE FROM news WHERE id NOT IN (:idList)")
  fun deleteEntitiesNotInListSync(idList: List<String>)

  /**
   * Uses the default ABORT strategy, so an id that already exists makes the call throw instead of
   * skipping or replacing.
   */
  @Insert
  fun insertAll(news: List<News>)
}
