/*
 * Gson fills date from the JSON key createdAt; title, body and date may be null.
 */
package eu.lorvetro.mportal.dto

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class RssResponseDto (
    val _id:   String,
    val title: String?,
    val body:  String?,
    @SerializedName("createdAt")
    val date:  ZonedDateTime?
)
