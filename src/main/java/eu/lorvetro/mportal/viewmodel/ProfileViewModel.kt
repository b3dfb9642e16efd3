/*
 * Sends two profile settings to the server. setBirthsdayShown forwards one flag, and
 * setNotificationSettings builds a notification DTO from two stored preferences plus a fixed
 * value. Both calls run on the io scheduler and only log the outcome; neither posts to a LiveData
 * nor retries on failure.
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
import eu.lorvetro.mportal.dto.ProfileNotificationsDto
import eu.lorvetro.mportal.dto.SetBirthsdayRequestDto

import io.reactivex.rxjava3.schedulers.Schedulers

import mu.KotlinLogging

class ProfileViewModel @ViewModelInject constructor(
    private val apiService: MPortalApiService,
    private val sharedPreferences : KsPrefs,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val log = KotlinLogging.logger {}

    private val eventSuccess = MutableLiveData<Event<Boolean>>()
    fun success(): MutableLiveData<Event<Boolean>> = eventSuccess

    /**
     * The caller gets no result, and a failure is only written to the log at info level.
     */
    fun setBirthsdayShown(birthsdayShown: Boolean) {
        log.info { "Setting birthsday $birthsdayShown" }
        apiService.setBirthsday(SetBirthsdayRequestDto(birthsdayShown))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe ({
                log.info { "Setting birthsday successfull" }
            }, {
                log.info { "Setting birthsday failed" }
            })
    }

    fun setNotificationSettings() {
        // Both preferences default to false when the key has never been stored, so a fresh install
        // sends news and posts disabled.
        val posts = sharedPreferences.pull("notificationsReceivePosts", false)
        // Event notifications are always sent as enabled, whatever the user has stored.
        val events = true
        val news = sharedPreferences.pull("notificationsReceiveNews", false)
        // Arguments are positional in the order events, news, posts, which differs from the order
        // the values are read in.
        val dto = ProfileNotificationsDto(events, news, posts)
        log.info { "Setting notifications $dto" }
        apiService.setNotifications(dto)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe ({
                log.info { "Setting notifications successfull" }
            }, {
                log.info { "Setting notifications failed" }
            })
    }
}
