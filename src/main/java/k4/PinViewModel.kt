package k4

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.cioccarellia.ksprefs.KsPrefs
import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.PatchPinRequestDto
import io.reactivex.rxjava3.schedulers.Schedulers
import mu.KotlinLogging

/**
 * Changes the PIN on the server; the stored PIN follows, so the lock screen accepts the new one.
 */
class PinViewModel @ViewModelInject constructor(
    private val apiService: MPortalApiService,
    private val sharedPreferences: KsPrefs,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val logger = KotlinLogging.logger { }

    /** True once the server took the new PIN, false when it refused it. */
    @JvmField
    val stateLiveData = MutableLiveData<Boolean>()

    /**
     * The stored PIN is written only after the request succeeds, so on any failure the old PIN
     * stays in force.
     */
    fun changePin(pin: String, newPin: String) {
        apiService.changePin(PatchPinRequestDto(pin, newPin)).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                // The PIN is stored before true is posted, so an observer reacting to true reads
                // the new PIN.
                sharedPreferences.push("user_pin", newPin)
                stateLiveData.postValue(true)
            }, {
                // Any failure, whether a network error or a refusal, posts false. The error itself
                // is not logged.
                logger.info { "Changing the pin failed" }
                stateLiveData.postValue(false)
            })
    }
}
