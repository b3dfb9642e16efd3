package k4

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.NewsResponseDto

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import mu.KotlinLogging

/**
 * A list of news for NewsSearchActivity (one category's news) and NewsFavoritesActivity (the
 * user's favourites).
 */
class NewsViewModel @ViewModelInject constructor(
    @JvmField val api: MPortalApiService,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val logger = KotlinLogging.logger { }

    /**
     * The list is replaced whole by each successful load.
     */
    @JvmField
    val results = MutableLiveData<List<NewsResponseDto>>()

    /** Requests started for this view model; cleared with it. */
    @JvmField
    val disposables = CompositeDisposable()

    /** Loads the user's favourite news into results. */
    fun load() {
        // The request is added to disposables so that onCleared disposes it, and a result arriving
        // after that is not posted.
        disposables.add(api.favoriteNews().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe({ response -> results.postValue(response.results) }, { logFailure(it) }))
    }

    /**
     * This only logs, leaving results as it was.
     */
    fun logFailure(error: Throwable) {
        logger.info { "Failed fetching news $error" }
    }

    override fun onCleared() {
        // clear() disposes the requests and leaves the container usable for further adds, which
        // dispose() would not.
        disposables.clear()
    }
}
