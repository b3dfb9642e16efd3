/*
 * Room entity for the news table, also filled by Gson from the API's JSON keys. The string id is
 * the primary key. Date is converted to text by ZonedDateTimeConverters, and a null date sorts
 * last in NewsDao.getAllNews. The nullable fields may be absent in the JSON.
 */
package eu.lorvetro.mportal.persistance.user

import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

@Entity(primaryKeys = ["id"], tableName = "news")
data class News(
  @SerializedName("id")
  var id: String,

  @SerializedName("likesCount")
  var likesCount: Int,

  @SerializedName("commentsCount")
  var commentsCount: Int,

  @SerializedName("title")
  var title: String,

  @SerializedName("body")
  var body: String,

  @SerializedName("excerpt")
  var excerpt: String,

  @SerializedName("picture")
  var pictureUrl: String?,

  @SerializedName("videoTitle")
  var videoTitle: String?,

  @SerializedName("videoUrl")
  var videoUrl: String?,

  @SerializedName("date")
  var date: ZonedDateTime?,

  @SerializedName("externalUrl")
  var externalUrl: String?,

  @SerializedName("externalUrlTitle")
  var externalUrlTitle: String?
)
