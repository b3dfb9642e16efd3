/*
 * Pulls news, RSS entries, a single image news item and the user profile from the API service, and
 * sends a push token, a test push and a GDPR choice back to it. Each call subscribes on the IO
 * scheduler. The loaders turn response results into persistence entities and write them through
 * their DAOs inside doOnSuccess, while still on a background thread, and only then switch to the
 * main thread to log or set LiveData. A failed host lookup surfaces as an internet error event,
 * and GDPR state reaches observers through two public LiveData fields.
 */
package eu.lorvetro.mportal.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.cioccarellia.ksprefs.KsPrefs

import eu.lorvetro.mportal.Event
import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.AcceptGdprRequestDto
import eu.lorvetro.mportal.dto.PushTokenRequestDto
import eu.lorvetro.mportal.persistance.user.ImageNews
import eu.lorvetro.mportal.persistance.user.ImageNewsDao
import eu.lorvetro.mportal.persistance.user.News
import eu.lorvetro.mportal.persistance.user.NewsDao
import eu.lorvetro.mportal.persistance.user.RssFeed
import eu.lorvetro.mportal.persistance.user.RssFeedDao
import eu.lorvetro.mportal.persistance.user.UserDao

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.net.UnknownHostException

import mu.KotlinLogging

import org.threeten.bp.ZonedDateTime

/**
 * Hilt's ViewModel injection supplies the API service, four DAOs and the preference store, and
 * only the SavedStateHandle is assisted; no method here reads that handle.
 */
class MainViewModel @ViewModelInject constructor(
    private val apiService: MPortalApiService,
    private val userDao: UserDao,
    private val newsDao: NewsDao,
    private val rssDao: RssFeedDao,
    private val imageNewsDao: ImageNewsDao,
    private val sharedPreferences: KsPrefs,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val logger = KotlinLogging.logger { }

    /**
     * Both error events wrap true in an Event and are assigned with .value, so they are set only
     * from subscribers that observe on the main thread.
     */
    private val eventNewsErrorMessage = MutableLiveData<Event<Boolean>>()
    private val eventInternetErrorMessage = MutableLiveData<Event<Boolean>>()
    /**
     * eventGdprAccepted turns true once the server answers acceptGdpr successfully, while
     * isGdprAccepted copies the flag returned by getProfile.
     */
    val eventGdprAccepted = MutableLiveData<Boolean>()
    val isGdprAccepted = MutableLiveData<Boolean>()

    private val eventNews: MutableLiveData<Event<List<News>>> = MutableLiveData()

    /**
     * Returns the mutable LiveData itself, so callers can observe it and also set it; loadNews
     * writes to the DAO rather than to this field.
     */
    fun news(): MutableLiveData<Event<List<News>>> {
        return eventNews
    }

    @Suppress("CheckResult")
    fun loadNews(){
        // Both subscribeOn and the first observeOn use the IO scheduler, so the mapping and the
        // DAO writes in doOnSuccess stay off the main thread; 5000 is passed to allNews as given.
        apiService.allNews(5000).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .map{ response ->
                logger.info("News downloadeded ${response.results.size} successfull")
                // Each result is copied field by field into a News entity, and the nullable
                // picture, video, external link and post date pass through as null when absent.
                response.results.mapTo(arrayListOf()){
                    val pictureUrl: String? = it.pictureUrl
                    val body: String = it.body
                    val commentsCount: Int = it.commentsCount
                    val id: String = it._id
                    val likesCount: Int = it.likesCount
                    val title: String = it.title
                    val excerpt: String = it.excerpt
                    val videoUrl: String? = it.videoUrl
                    val videoTitle: String? = it.videoTitle
                    val externalUrl: String?  = it.externalUrl
                    val externalUrlTitle: String? = it.externalUrlTitle
                    val postDate: ZonedDateTime? = it.postDate

                    return@mapTo News(
                        id = id, likesCount = likesCount, commentsCount = commentsCount,
                        title = title, body=body, excerpt=excerpt, pictureUrl=pictureUrl,
                        videoTitle=videoTitle, videoUrl=videoUrl, date=postDate,
                        externalUrlTitle=externalUrlTitle, externalUrl=externalUrl
                    )
                }
            }.doOnSuccess{ items ->
                val ids = items.map { it.id }
                // An empty response leaves the stored news untouched
                if (ids.isNotEmpty()) {
                    // Runs before insertOrUpdate and uses only this response's ids; any exception
                    // thrown by either DAO call reaches the error consumer below rather than the
                    // success one.
                    newsDao.deleteEntitiesNotInListSync(ids)
                }
                newsDao.insertOrUpdate(items)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            {
                logger.info("News downloaded successfull")
            },
            {
                logger.throwing(it)
                // A failed host lookup is treated as no connectivity; every other failure,
                // including mapping errors, is reported through the news error event.
                if (it is UnknownHostException) {
                    // Assigning .value is allowed here because the preceding observeOn moved
                    // result delivery to the main thread.
                    eventInternetErrorMessage.value = Event(true)
                }
                else {
                    eventNewsErrorMessage.value = Event(true)
                }
            }
        )
    }

    @Suppress("CheckResult")
    fun sendPushToken(token: String) {
        // The result is only logged, and a failure raises no event, so callers get no feedback
        // either way.
        apiService.sendPushToken(PushTokenRequestDto(token)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe({ response ->
                    logger.info("Setting new push token successfull")
                }, {
                    logger.info("Setting new push token failed")
                })

    }

    @Suppress("CheckResult")
    fun loadRss(){
        // Follows the same IO, then DAO, then main-thread path as loadNews, but without error
        // events.
        apiService.allRss().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .map{ response ->
                logger.info("Rss downloadeded ${response.results.size} successfull")
                response.results.mapTo(arrayListOf()){
                    val body: String? = it.body
                    val title: String? = it.title
                    val id: String = it._id
                    RssFeed(id = id, title = title, body = body, date = it.date)
                }
            }.doOnSuccess{ items ->
                rssDao.deleteEntitiesNotInListSync(items.map { it.id })
                rssDao.insertOrUpdate(items)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    logger.info("Rss downloaded successfull")
                },
                {
                    logger.throwing(it)
                })
    }

    @Suppress("CheckResult")
    fun testNotification() {
        // Passes the literal "news" to testPush, and the outcome is only logged.
        apiService.testPush("news").subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe({
                logger.info("Test notification send")
            }, {
                logger.info("Test notification failed")
            })
    }


    @Suppress("CheckResult")
    fun loadImageNews(){
        apiService.imageNews().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .map{ response ->
                response.results.let {
                    logger.info("Image downloadeded successfull")
                    val pictureUrl: String? = it.pictureUrl
                    val body: String = it.body
                    val title: String = it.title
                    val author: String = it.author

                    // The id is fixed at 1, so every download yields an entity with the same key.
                    ImageNews(id=1, title = title, body = body, author = author, pictureUrl = pictureUrl)
                }
            }.doOnSuccess{
                imageNewsDao.insertOrUpdateImageNews(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    logger.info("Image news downloaded successfull")
                },
                {
                    logger.throwing(it)
                })
    }

    @Suppress("CheckResult")
    fun acceptGdpr(isAccepted: Boolean) {
        // Observes directly on the main thread, so both LiveData assignments below are legal; only
        // a host lookup failure raises the internet event, and other errors are just logged.
        apiService.acceptGdpr(AcceptGdprRequestDto(isAccepted)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    logger.info("Gdpr successfully accepted")
                    eventGdprAccepted.value = true
                }, {
                    logger.throwing(it)
                    when (it) {
                        is UnknownHostException -> {
                            eventInternetErrorMessage.value = Event(true)
                        }
                        else -> {

                        }
                    }
                })

    }

    @Suppress("CheckResult")
    fun getProfile() {
        apiService.profile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // Runs on the main thread and sets isGdprAccepted from the profile's gdpr flag.
            isGdprAccepted.value = it.results.gdpr.isAccepted!!
            // Sync notification preferences with server
            if (it.results.notifications !=null) {
                // Each of the three preference keys is written only when the server sent that
                // field, so a missing field leaves the locally stored value unchanged.
                if (it.results.notifications.news != null)
                    sharedPreferences.push("notificationsReceiveNews", it.results.notifications.news)
                if (it.results.notifications.posts != null)
                    sharedPreferences.push("notificationsReceivePosts", it.results.notifications.posts)
                if (it.results.notifications.receive != null)
                    sharedPreferences.push("notificationsReceiveAll", it.results.notifications.receive)
            }
        }, {
            // Every failure is only logged here, and neither LiveData nor the preferences change.
            logger.throwing(it)
            when (it) {
                is UnknownHostException -> {
                }
                else -> {

                }
            }
        })
    }
}
