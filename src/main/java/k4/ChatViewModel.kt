package k4

import a4.ChatRepository
import a4.MessageRepository
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import eu.lorvetro.mportal.dto.ConversationDto
import eu.lorvetro.mportal.dto.ConversationMessageDto
import io.reactivex.rxjava3.schedulers.Schedulers
import mu.KotlinLogging

/**
 * The user's conversations, and the text typed on the chat screen with the conversation it goes to.
 */
class ChatViewModel @ViewModelInject constructor(
    private val chatRepository: ChatRepository,
    private val messageRepository: MessageRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val logger = KotlinLogging.logger { }

    /**
     * The list is replaced whole on each refresh and left unchanged when a refresh fails.
     */
    @JvmField
    val conversations = MutableLiveData<List<ConversationDto>>()

    /** Each message sent from this screen, once the server took it. */
    @JvmField
    val messages = MutableLiveData<ConversationMessageDto>()

    /**
     * refresh and send share this one flag, so whichever finishes first sets it to false.
     */
    @JvmField
    val loading = MutableLiveData<Boolean>()

    /** The text typed so far. */
    @JvmField
    var message: String = ""

    /** The conversation the text goes to, chosen by swiping its row; null until one is. */
    @JvmField
    var conversation: ConversationDto? = null

    /**
     * loading is set before the request so it shows at once, and it is cleared on both success and
     * failure.
     */
    fun refresh() {
        loading.postValue(true)
        chatRepository.conversations()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                conversations.postValue(it)
                loading.postValue(false)
            }, {
                logger.info { "Loading the conversations failed $it" }
                loading.postValue(false)
            })
    }

    /** Sends the typed text to the chosen conversation. */
    fun send(conversationId: String) {
        // This sends the current value of message. The target comes from the argument, not from
        // the conversation field.
        loading.postValue(true)
        messageRepository.send(conversationId, message)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                // This posts the message the server returned, not the typed text, and message is
                // not cleared here.
                messages.postValue(it)
                loading.postValue(false)
            }, {
                logger.info { "Sending the message failed $it" }
                loading.postValue(false)
            })
    }
}
