package eu.lorvetro.mportal.dto

import C3.b_2
import Z5.t_2

/**
 * Notification record that is also exposed as an ISmallNews item.
 */
data class NotificationResponseDto(
	@b_2("_id")
	val id: String,
	@b_2("isRead")
	val isRead: Boolean,
	@b_2("title")
	val title: String,
	@b_2("text")
	val text: String,
	@b_2("distributionType")
	val distributionType: String,
	@b_2("notificationType")
	val notificationType: String,
	@b_2("user")
	val user: String,
	@b_2("__v")
	val v: Int,
	@b_2("createdAt")
	val createdAt: t_2,
	@b_2("updatedAt")
	val updatedAt: t_2,
) : ISmallNews {
	override fun Iid(): String = id
	/**
	 * The ISmallNews date is taken from createdAt, not updatedAt.
	 */
	override fun Idate(): t_2 = createdAt
	/**
	 * The notification text serves as the ISmallNews description.
	 */
	override fun Idesc(): String = text
	override fun Ititle(): String = title
}
