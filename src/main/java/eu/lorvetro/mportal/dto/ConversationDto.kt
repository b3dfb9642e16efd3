/*
 * Summarises one conversation, with its last message and unread state; every field may be null.
 */
package eu.lorvetro.mportal.dto

import org.threeten.bp.ZonedDateTime

data class ConversationDto(
        val _id: String?,
        var userId: String?,
        val name: String?,
        val sapId: String?,
        val pictureUrl: String?,
        val lastMessageContent: String?,
        val unreadBy: String?,
        val unreadCount: Int?,
        val lastMessageDate: ZonedDateTime?,
)
