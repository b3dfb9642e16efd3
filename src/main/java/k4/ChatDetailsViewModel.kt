/*
 * Fetches a conversation's messages and participants through the two repositories and posts each
 * into its own LiveData for the screen to observe. load starts both requests independently, so
 * either may arrive first, and one can fail while the other succeeds. send posts the message and
 * calls load again with the same id only after the server accepts it.
 */
package k4

import a4.ChatRepository
import a4.MessageRepository
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import eu.lorvetro.mportal.dto.ContactResponseDto
import eu.lorvetro.mportal.dto.ConversationMessageDto
import io.reactivex.rxjava3.schedulers.Schedulers
import mu.KotlinLogging

/**
 * One conversation: its messages and participants, and sending into it.
 */
class ChatDetailsViewModel @ViewModelInject constructor(
    private val chatRepository: ChatRepository,
    private val messageRepository: MessageRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val logger = KotlinLogging.logger { }

    /** The conversation's messages, oldest first. */
    @JvmField
    val details = MutableLiveData<List<ConversationMessageDto>>()

    /**
     * The conversation's participants, as the chat repository returns them.
     */
    @JvmField
    val participants = MutableLiveData<List<ContactResponseDto>>()

    fun load(conversationId: String) {
        // The result is handled on an IO thread, hence postValue; a failure is only logged and
        // leaves the previous list in place.
        messageRepository.messages(conversationId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ details.postValue(it) }, { logger.info { "Loading the messages failed $it" } })
        chatRepository.participants(conversationId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ participants.postValue(it) }, { logger.info { "Loading the participants failed $it" } })
    }

    /** Sends the message and then loads the conversation again, so it shows there. */
    fun send(conversationId: String, message: String) {
        messageRepository.send(conversationId, message)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ load(conversationId) }, { logger.info { "Sending the message failed $it" } })
    }
}
