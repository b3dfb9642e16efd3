/*
 * Runs colleague searches and share requests on the io scheduler and reports them through two
 * LiveData fields. Replies are also observed on io, which is why values go out with postValue:
 * setValue needs the main thread.
 */
package viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.ContactResponseDto
import eu.lorvetro.mportal.dto.ShareNewsDto
import io.reactivex.rxjava3.schedulers.Schedulers
import mu.KotlinLogging

/**
 * Searches the colleagues and shares a news or RSS item with the one chosen.
 */
class ShareViewModel @ViewModelInject constructor(
    private val apiService: MPortalApiService,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val logger = KotlinLogging.logger { }

    /** The colleagues matching the last search. */
    @JvmField
    val results = MutableLiveData<List<ContactResponseDto>>()

    /** True once the item was shared, false when sharing failed. */
    @JvmField
    val status = MutableLiveData<Boolean>()

    /**
     * Searches with empty text on creation, so results can fill before the user types anything.
     */
    init {
        search("")
    }

    /**
     * Each call starts its own request, so when searches overlap, results holds whichever reply
     * arrives last. A failed search is only logged and leaves results as it was.
     */
    fun search(text: String) {
        apiService.contacts(text)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ results.postValue(it.results) }, { logger.info { "Searching the colleagues failed $it" } })
    }

    fun share(recipient: String, newsId: String?, rssId: String?, isNews: Boolean) {
        val request = ShareNewsDto(recipient)
        // isNews picks both the endpoint and its id, the other id is ignored, and a null id is
        // sent as an empty string. For example, isNews false with rssId "42" calls shareRss("42",
        // request).
        val share = if (isNews) apiService.shareNews(newsId.orEmpty(), request) else apiService.shareRss(rssId.orEmpty(), request)
        share
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ status.postValue(true) }, {
                // A failure is logged and also posted as false, so an observer hears about every
                // finished share.
                logger.info { "Sharing failed $it" }
                status.postValue(false)
            })
    }
}
