package a4

import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.ContactResponseDto
import eu.lorvetro.mportal.dto.ConversationDto
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The user's conversations and who takes part in them, as the server keeps them.
 */
class ChatRepository @Inject constructor(private val apiService: MPortalApiService) {

    /**
     * Only results is passed on. An error from the call reaches the subscriber through the Single
     * unchanged.
     */
    fun conversations(): Single<List<ConversationDto>> = apiService.conversations().map { it.results }

    fun participants(conversationId: String): Single<List<ContactResponseDto>> =
        apiService.conversationParticipants(conversationId).map { it.results }
}
