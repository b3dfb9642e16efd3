package viewmodels

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.ResponseDto
import eu.lorvetro.mportal.dto.SurveyAnswersDto
import eu.lorvetro.mportal.dto.SurveyResponseWrapperDto
import io.reactivex.rxjava3.schedulers.Schedulers
import mu.KotlinLogging

/**
 * The current survey: SurveyActivity loads it through [apiService]; the survey or its report
 * comes back in [successResponse], a failed request in [failureResponse].
 */
class SurveyViewModel @ViewModelInject constructor(
    @JvmField val apiService: MPortalApiService,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val logger = KotlinLogging.logger { }

    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    @JvmField
    val successResponse = MutableLiveData<ResponseDto<SurveyResponseWrapperDto>>()

    @JvmField
    val failureResponse = MutableLiveData<Throwable>()

    /**
     * This runs on an IO thread because of observeOn, so LiveData has to be updated with
     * postValue. isLoading is cleared before the result is published.
     */
    fun onSuccess(response: ResponseDto<SurveyResponseWrapperDto>) {
        isLoading.postValue(false)
        successResponse.postValue(response)
    }

    fun onFailure(error: Throwable) {
        logger.info { "Survey request failed: $error" }
        isLoading.postValue(false)
        failureResponse.postValue(error)
    }

    /** Sends the answers; the server answers with the survey and its report. */
    fun sendAnswers(surveyId: String, answers: SurveyAnswersDto) {
        // Set before the request is made. Both callbacks clear it, on success and on failure
        // alike.
        isLoading.postValue(true)
        apiService.sendSurveyAnswers(surveyId, answers)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(::onSuccess, ::onFailure)
    }
}
