/*
 * Sends a new PIN to the API and, on success, stores it in preferences and reports the outcome
 * through a LiveData event. Callbacks run on the IO scheduler, so the event is published with
 * postValue. The UI reads true or false from the LiveData returned by success().
 */
package eu.lorvetro.mportal.viewmodel

import androidx.hilt.Assisted
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.cioccarellia.ksprefs.KsPrefs
import eu.lorvetro.mportal.Event
import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.SetPinRequestDto
import io.reactivex.rxjava3.schedulers.Schedulers
import mu.KotlinLogging

class SetPinViewModel constructor(
    private val apiService: MPortalApiService,
    private val sharedPreferences: KsPrefs,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel(){

    private val logger = KotlinLogging.logger { }

    private val eventSuccess = MutableLiveData<Event<Boolean>>()

    fun success(): MutableLiveData<Event<Boolean>> = eventSuccess

    fun setPin(code: String) {
        logger.info { "Setting new pin" }
        val dto = SetPinRequestDto(pin = code)
        apiService.setPin(dto).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                // user_pin_set is written before the pin itself. If results or its pin is null,
                // the non-null assertions throw after the flag is saved and before any success
                // event is posted.
                sharedPreferences.push("user_pin_set", true)
                sharedPreferences.push("user_pin", it.results!!.pin!!)
                eventSuccess.postValue(Event(true))
            }, {
                logger.info { "Setting new pin failed" }
                eventSuccess.postValue(Event(false))
            }
            )
    }
}
