/*
 * Wraps the API service's message calls and maps each response to its results. This gives either
 * the list of a conversation's messages or the single message the server returns after a send.
 */
package a4

import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.ConversationMessageDto
import eu.lorvetro.mportal.dto.CreateMessageDto
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Reads a conversation's messages and writes new ones into it.
 */
class MessageRepository @Inject constructor(private val apiService: MPortalApiService) {

    fun messages(conversationId: String): Single<List<ConversationMessageDto>> =
        apiService.conversationMessages(conversationId).map { it.results }

    fun send(conversationId: String, message: String): Single<ConversationMessageDto> =
        apiService.sendMessage(conversationId, CreateMessageDto(message)).map { it.results }
}
