package k4

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import eu.lorvetro.mportal.api.MPortalApiService

import io.reactivex.rxjava3.schedulers.Schedulers

import mu.KotlinLogging

/**
 * Loads the contact numbers as soon as it is created: ContactsActivity only observes it.
 */
class ContactsViewModel @ViewModelInject constructor(
        private val apiService: MPortalApiService,
        @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val logger = KotlinLogging.logger { }

    /** The numbers in the order of the screen's contact fields. */
    val positionsLiveData = MutableLiveData<List<String>>()

    /**
     * The failure text falls back on toString(), so a posted error is never null.
     */
    val errorLiveData = MutableLiveData<String>()

    /**
     * This runs once per instance, so a configuration change that keeps the view model does not
     * fetch again.
     */
    init {
        // Both subscribe and observe run on io, so postValue is required instead of setValue.
        apiService
                .contactNumbers()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ dto ->
                    positionsLiveData.postValue(dto.results)
                }, {
                    logger.info { "Failed fetching contact numbers $it" }
                    // Throwable.message may be null, hence the fallback.
                    errorLiveData.postValue(it.message ?: it.toString())
                })
    }
}
