package eu.lorvetro.mportal.persistance.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RubricsDao {
  /**
   * A fresh list is emitted after every change to rubrics. Without ORDER BY, the row order is not
   * guaranteed.
   */
  @Query("SELECT * FROM rubrics")
  fun getAllRubrics(): LiveData<List<Rubric>>

  /**
   * REPLACE overwrites a stored category that has the same slug.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrUpdate(rubrics: List<Rubric>)

  /**
   * An empty list makes "not in ()" match every row, so an empty server list empties the table.
   */
  @Query("DELETE FROM rubrics WHERE slug not in (:slugs)")
  fun deleteRubricsNotInListSync(slugs: List<String>)
}
