/*
 * Notification record read through Gson, with the JSON keys _id and __v mapped onto id and v, and
 * every property declared non-null. It also implements ISmallNews, so code written against that
 * interface sees a notification only through the four I-prefixed accessors.
 */
package eu.lorvetro.mportal.dto

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class NotificationResponseDto(
	@SerializedName("_id")
	val id: String,
	@SerializedName("isRead")
	val isRead: Boolean,
	@SerializedName("title")
	val title: String,
	@SerializedName("text")
	val text: String,
	@SerializedName("distributionType")
	val distributionType: String,
	@SerializedName("notificationType")
	val notificationType: String,
	@SerializedName("user")
	val user: String,
	@SerializedName("__v")
	val v: Int,
	@SerializedName("createdAt")
	val createdAt: ZonedDateTime,
	@SerializedName("updatedAt")
	val updatedAt: ZonedDateTime,
) : ISmallNews {
	/**
	 * These accessors just return stored fields: id, createdAt as the date, text as the
	 * description, and title.
	 */
	override fun Iid(): String = id
	override fun Idate(): ZonedDateTime = createdAt
	override fun Idesc(): String = text
	override fun Ititle(): String = title
}
