/*
 * Sends a user's new question and fetches the list of questions through the API service, and hands
 * each outcome to the UI through LiveData. Both requests subscribe and observe on the IO
 * scheduler, so their callbacks run off the main thread and must publish with postValue. Screens
 * read the results by observing the LiveData returned by the two accessor methods.
 */
package eu.lorvetro.mportal.viewmodel

import androidx.hilt.Assisted
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.cioccarellia.ksprefs.KsPrefs
import eu.lorvetro.mportal.Event
import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.NewQuestionDto
import eu.lorvetro.mportal.dto.QuestionDto
import io.reactivex.rxjava3.schedulers.Schedulers
import mu.KotlinLogging

class QuestionsViewModel constructor(
    private val apiService: MPortalApiService,
    private val sharedPreferences: KsPrefs,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val logger = KotlinLogging.logger { }

    private val questionSentEvent = MutableLiveData<Event<Boolean>>()
    private val allQuestionsEvent = MutableLiveData<Event<List<QuestionDto>>>()

    fun questionSentEvent(): MutableLiveData<Event<Boolean>> = questionSentEvent

    fun allQuestionsEvent(): MutableLiveData<Event<List<QuestionDto>>> = allQuestionsEvent

    fun sendQuestion(text: String) {
        apiService.sendNewQuestion(request = NewQuestionDto(text)).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                logger.info { "Question sent successfully" }
                // A successful send posts Event(true) and any error posts Event(false), so one
                // observer handles both outcomes.
                questionSentEvent.postValue(Event(true))
            }, {
                logger.info { "Failed sending new question" }
                questionSentEvent.postValue(Event(false))
            }
            )
    }

    fun loadAllQuestions() {
        apiService.allQuestions().subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                logger.info { "Questions retreived successfully" }
                // Only the results field of the response is posted. Errors are only logged, so
                // observers receive nothing when loading fails.
                allQuestionsEvent.postValue(Event(it.results))
            }, {
                logger.info { "Failed to get all question" }
            }
            )
    }
}
