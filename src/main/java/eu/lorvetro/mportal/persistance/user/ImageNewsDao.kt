package eu.lorvetro.mportal.persistance.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable

@Dao
interface ImageNewsDao {

  /**
   * No ORDER BY is given, so if the table holds several rows, which one is returned is not
   * defined.
   */
  @Query("SELECT * FROM image_news limit 1")
  fun getCurrentImageNews(): LiveData<ImageNews?>

  /**
   * REPLACE deletes a row with the same id and inserts this one. The returned Long is the new row
   * id.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrUpdateImageNews(imageNews: ImageNews): Long

  @Query("DELETE FROM image_news")
  fun deleteImageNews(): Completable
}
