/*
 * Room entity for the rss table, filled by Gson. Its id comes from the nid key, and postdate is
 * stored as text through ZonedDateTimeConverters.
 */
package eu.lorvetro.mportal.persistance.user

import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

@Entity(primaryKeys = ["id"], tableName = "rss")
data class RssFeed(
  @SerializedName("nid")
  var id: String,

  @SerializedName("title")
  var title: String?,

  @SerializedName("body")
  var body: String?,

  @SerializedName("postdate")
  var date: ZonedDateTime?
)
