/*
 * Room entity for the image_news table that is also filled by Gson from JSON. Its id comes from
 * the field_newsupdate_id key.
 */
package eu.lorvetro.mportal.persistance.user

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(primaryKeys = ["id"], tableName = "image_news")
data class ImageNews(
  @SerializedName("field_newsupdate_id")
  var id: Int,

  @SerializedName("title")
  var title: String,

  @SerializedName("body")
  var body: String,

  @SerializedName("author")
  var author: String,

  @SerializedName("field_picture")
  var pictureUrl: String?
)
