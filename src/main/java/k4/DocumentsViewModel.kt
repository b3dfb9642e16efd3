/*
 * Loads the document list from the API on request and posts either the list or an error text for
 * the screen to observe; nothing is fetched until fetchDocuments is called.
 */
package k4

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.DocumentResponseDto

import io.reactivex.rxjava3.schedulers.Schedulers

import mu.KotlinLogging

class DocumentsViewModel @ViewModelInject constructor(
        private val apiService: MPortalApiService,
        @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val logger = KotlinLogging.logger { }

    val documentsLiveData = MutableLiveData<List<DocumentResponseDto>>()

    /**
     * Set only on failure; a later success does not clear it.
     */
    val documentsError = MutableLiveData<String>()

    fun fetchDocuments() {
        apiService
                .allDocuments()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ dto ->
                    documentsLiveData.postValue(dto.results)
                }, {
                    logger.info { "Failed fetching documents $it" }
                    // Falls back to toString when the error has no message, so a bare
                    // java.net.SocketTimeoutException posts just its class name.
                    documentsError.postValue(it.message ?: it.toString())
                })
    }
}
