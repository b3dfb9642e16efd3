/*
 * Describes one conversation message; every field may be null, and the conversation, header flag,
 * type and shared-item references can be reassigned later.
 */
package eu.lorvetro.mportal.dto

import org.threeten.bp.ZonedDateTime

data class ConversationMessageDto(
        val _id: String?,
        var conversation: String?,
        val sender: String?,
        val recipient: String?,
        val content: String?,
        val createdAt: ZonedDateTime?,
        var isHeader: Boolean?,
        var type: ConversationMessageType?,
        var sharedNewsId: ConversationMessageSharedNewsIdDto?,
        var sharedRssId: ConversationMessageSharedNewsIdDto?,
)
