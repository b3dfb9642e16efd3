package viewmodels

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.cioccarellia.ksprefs.KsPrefs
import eu.lorvetro.mportal.BuildConfig
import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.AppVersionDto
import eu.lorvetro.mportal.dto.ResponseDto
import eu.lorvetro.mportal.persistance.user.UserDao
import mu.KotlinLogging

class HomeViewModel @ViewModelInject constructor(
    val api: MPortalApiService,
    val userDao: UserDao,
    val sharedPreferences: KsPrefs,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val logger = KotlinLogging.logger { }

    /** True when a PIN is set and the PIN screen has not been shown since the app started. */
    val pinRequired = MutableLiveData(sharedPreferences.pull("user_pin_set", false) && !sharedPreferences.pull("pin_shown", false))

    /** Set when this build is older than the oldest one the server still accepts. */
    val sessionExpired = MutableLiveData<Boolean>()

    fun onAppVersionLoaded(response: ResponseDto<AppVersionDto>) {
        // Strictly older: a build whose code equals the mandatory minimum is still accepted. With
        // a minimum of 42, build 41 expires and 42 passes.
        if (BuildConfig.VERSION_CODE < response.results.androidVersionCodeMandatory) {
            logger.info { "Version ${BuildConfig.VERSION_CODE} is no longer accepted" }
            // postValue allows calls off the main thread; nothing here ever posts false.
            sessionExpired.postValue(true)
        }
    }

    /**
     * A failed check only logs; sessionExpired is left untouched.
     */
    fun onAppVersionError(error: Throwable) {
        logger.info { "App version not loaded: ${error.message}" }
    }
}
