/*
 * Loads birthday entries and saves the user's show-birthday choice through MPortalApiService. Each
 * result is wrapped in Event and exposed through MutableLiveData for the UI to observe. Both
 * requests run and deliver their callbacks on the io scheduler, so values reach the LiveData with
 * postValue.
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
import eu.lorvetro.mportal.dto.BirthsdayResponseDto
import eu.lorvetro.mportal.dto.SetBirthsdayRequestDto

import io.reactivex.rxjava3.schedulers.Schedulers

import mu.KotlinLogging

class BirthsdayViewModel @ViewModelInject constructor(
        private val apiService: MPortalApiService,
        private val sharedPreferences: KsPrefs,
        @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val logger = KotlinLogging.logger { }

    /**
     * Holds the results of the last successful load. A failed load posts nothing, so observers
     * keep the previous value.
     */
    private val birthsdaysEvent = MutableLiveData<Event<List<BirthsdayResponseDto>>>()
    fun birthsdayEvent() = birthsdaysEvent

    /**
     * Receives true when the server accepted the setting and false when the request failed.
     */
    private val birthsdaysSetEvent = MutableLiveData<Event<Boolean>>()
    fun birthsdaySetEvent() = birthsdaysSetEvent

    fun loadBirthsdays() {
        apiService
                .allBirthsdays()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ dto ->
                    birthsdaysEvent.postValue(Event(dto.results))
                }, {
                    // The failure is only logged, and no event reaches the UI.
                    logger.info { "Failed fetching birthsdays $it" }
                })
    }

    fun setBirthsdayShown(birthsdayShown: Boolean) {
        logger.info { "Setting birthsday $birthsdayShown" }
        val dto = SetBirthsdayRequestDto(
                showBirthday = birthsdayShown
        )
        apiService
                .setBirthsday(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    birthsdaysSetEvent.postValue(Event(true))
                }, {
                    birthsdaysSetEvent.postValue(Event(false))
                    logger.info { "Setting birthsday failed" }
                })
    }
}
