/*
 * Backs a news detail screen. loadComments fetches one item's details and publishes three things
 * through LiveData: its comments (newest first), its liked state and a spinner-hide signal.
 * addComment and like send a change and then call loadComments again, so the screen shows the
 * server's new state. like also calls loadNews, which downloads the news list, turns it into News
 * entities and prunes and upserts them through NewsDao. Every failure path posts the spinner-hide
 * signal too, so a failed request does not leave the spinner showing.
 */
package eu.lorvetro.mportal.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.cioccarellia.ksprefs.KsPrefs

import eu.lorvetro.mportal.Event
import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.NewsCommentDto
import eu.lorvetro.mportal.dto.NewsCommentRequestDto
import eu.lorvetro.mportal.dto.NewsLikeRequestDto
import eu.lorvetro.mportal.persistance.user.News
import eu.lorvetro.mportal.persistance.user.NewsDao
import eu.lorvetro.mportal.persistance.user.UserDao

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import mu.KotlinLogging

class NewsDetailsViewModel @ViewModelInject
constructor(
    private val apiService: MPortalApiService,
    private val userDao : UserDao,
    private val newsDao : NewsDao,
    private val sharedPreferences : KsPrefs,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val log = KotlinLogging.logger {}

    // Each emission wraps a new list in Event, and the getter below exposes it only as read-only
    // LiveData.
    private val eventComments = MutableLiveData<Event<List<NewsCommentDto>>>()
    fun comments(): LiveData<Event<List<NewsCommentDto>>> = eventComments

    private val hideSpinner = MutableLiveData<Event<Boolean>>()
    fun hideSpinner(): LiveData<Event<Boolean>> = hideSpinner

    // Holds the liked state the server reports after each successful loadComments, not the value
    // last passed to like.
    private val isLiked = MutableLiveData<Event<Boolean>>()
    fun isLiked(): LiveData<Event<Boolean>> = isLiked

    fun loadComments(newsId: String) {
        apiService.newsDetails(newsId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe ({
                // postValue is needed because this callback runs on an io thread, and LiveData's
                // setValue only accepts calls on the main thread.
                hideSpinner.postValue(Event(true))
                // Sorts by date descending, so comments dated 1, 3 and 2 are emitted as 3, 2, 1.
                eventComments.postValue(Event(it.results.comments.sortedByDescending { it.date }))
                isLiked.postValue(Event(it.results.isLiked))
                log.info { "Comments downloaded successfully" }
            }, {
                hideSpinner.postValue(Event(true))
                log.throwing(it)
            })
    }

    fun addComment(newsId: String, text : String) {
        apiService.addComment(newsId, NewsCommentRequestDto(text))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe ({
                log.info { "Comment added successfully" }
                // Refetches instead of appending the comment locally, so the list comes from the
                // server; that reload also hides the spinner.
                loadComments(newsId)
            }, {
                log.throwing(it)
                hideSpinner.postValue(Event(true))
            })
    }

    fun like(newsId: String, isLiked : Boolean) {
        apiService.like(newsId, NewsLikeRequestDto(isLiked))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe ({
                log.info { "Like state changed successfully" }
                // News entities carry likesCount, so both the details and the stored news list are
                // refreshed after a like.
                loadComments(newsId)
                loadNews()
            }, {
                log.throwing(it)
                hideSpinner.postValue(Event(true))
            })
    }


    fun loadNews() {
        apiService.allNews(5000)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                log.info { "News downloadeded ${it.results.size} successfull" }
                it.results
            }
            .map {
                // Copies each result field by field into a News entity; the DTO's _id becomes id
                // and postDate becomes date.
                it.map { item ->
                    News(
                        id = item._id,
                        likesCount = item.likesCount,
                        commentsCount = item.commentsCount,
                        title = item.title,
                        body = item.body,
                        excerpt = item.excerpt,
                        pictureUrl = item.pictureUrl,
                        videoTitle = item.videoTitle,
                        videoUrl = item.videoUrl,
                        date = item.postDate,

                        externalUrl = item.externalUrl,
                        externalUrlTitle = item.externalUrlTitle
                    )
                }
            }
            .map {
                // Drop locally stored news that the server no longer returns
                val ids = mutableListOf<String>()
                it.forEach { news -> ids.add(news.id) }
                // Because of this guard, an empty server response deletes nothing, so the local
                // list is kept rather than wiped.
                if (ids.isNotEmpty()) newsDao.deleteEntitiesNotInListSync(ids)
                it
            }
            .map { newsDao.insertOrUpdate(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                hideSpinner.postValue(Event(true))
                log.info { "News downloaded successfull" }
            }, {
                hideSpinner.postValue(Event(true))
            })
    }
}
