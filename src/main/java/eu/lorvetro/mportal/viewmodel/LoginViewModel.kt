/*
 * Runs the sign-in flow for a login screen and reports each outcome to observers as a one-shot
 * Event on LiveData. login sends credentials to the server, stores the returned profile in KsPrefs
 * and the local user table, then signals success, a login error or a connectivity error. activate
 * reads the user_id stored in KsPrefs, which login writes, sends the activation code, and on
 * success stores the returned token and a logged_in flag. acceptGdpr posts the consent choice on
 * its own. All three requests run on the io scheduler, and their callbacks run on the main thread.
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
import eu.lorvetro.mportal.dto.AcceptGdprRequestDto
import eu.lorvetro.mportal.dto.ActivateCodeRequestDto
import eu.lorvetro.mportal.dto.LoginRequestDto
import eu.lorvetro.mportal.dto.LoginResponseDto
import eu.lorvetro.mportal.dto.ResponseWithTokenDto
import eu.lorvetro.mportal.persistance.user.User
import eu.lorvetro.mportal.persistance.user.UserDao

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.net.UnknownHostException

import mu.KotlinLogging

class LoginViewModel @ViewModelInject constructor(
        private val apiService: MPortalApiService,
        private val userDao: UserDao,
        private val sharedPreferences: KsPrefs,
        @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Eager logger allows logging from any area the viewmodel
     */
    private val logger = KotlinLogging.logger {}

    /**
     * Every stream carries Event(true) only, so a fragment observer can react to each signal once
     * rather than again on each re-subscription.
     */
    private val eventLoginErrorMessage = MutableLiveData<Event<Boolean>>()
    private val eventLoginPassed = MutableLiveData<Event<Boolean>>()
    private val eventInternetErrorMessage = MutableLiveData<Event<Boolean>>()
    private val eventGdprAccepted = MutableLiveData<Event<Boolean>>()
    private val eventActivationCodePassed = MutableLiveData<Event<Boolean>>()

    /**
     * Notifies fragment to display error message
     */
    fun showLoginError(): LiveData<Event<Boolean>> {
        return eventLoginErrorMessage
    }

    /**
     * Notifies fragment that login has passed
     */
    fun loginPassed(): LiveData<Event<Boolean>> {
        return eventLoginPassed
    }

    /**
     * Notifies fragment to display internet error message
     */
    fun showInternetError(): LiveData<Event<Boolean>> {
        return eventInternetErrorMessage
    }

    /**
     * Notifies fragment that gdpr is accepted
     */
    fun gdprAccepted(): LiveData<Event<Boolean>> {
        return eventGdprAccepted
    }

    /**
     * Notifies fragment that activation code was valid
     */
    fun activationPassed(): LiveData<Event<Boolean>> {
        return eventActivationCodePassed
    }


    /**
     * Only one leading zero is removed, so "0912345" is sent as "912345" while "00912" becomes
     * "0912".
     */
    fun login(sapId: String, password: String, countryCode: String, phone: String) {
        // Double checking in case a part of phone number includes leading 0
        val filteredPhone =
                if (phone.startsWith("0")) phone.removeRange(0, 1)
                else phone

        val loginRequestDto = LoginRequestDto(sapId, password, countryCode, filteredPhone)
        // The first observeOn(Schedulers.io()) keeps the preference writes and the database insert
        // inside map off the main thread; the later observeOn(mainThread) moves both callbacks
        // back.
        apiService.signIn(loginRequestDto).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map { loginResponseDto: ResponseWithTokenDto<LoginResponseDto> ->

            // Preparing data for database
            val hasAcceptedGdpr: Boolean = loginResponseDto.results!!.gdpr.isAccepted
            // If results is null, the !! above throws inside map, and RxJava routes that exception
            // to the error callback, which shows the login error.
            val userLocation: String? = loginResponseDto.results.location
            val pictureUrl: String? = loginResponseDto.results.pictureUrl

            // The id is fixed at 1 and most text fields are left empty; only the country code,
            // location, picture URL and GDPR flag come from this login.
            val user: User = User(
                    1,
                    "",
                    countryCode, // Saved locally for future use
                    "",
                    "",
                    "",
                    "",
                    userLocation,
                    pictureUrl,
                    hasAcceptedGdpr
            )

            // Saving birthdayPrivacy
            if (loginResponseDto.results.gdpr.showBirthday != null)
                // The key is spelled "birthsdayPrivacy", so any code that reads it must use the
                // same spelling.
                sharedPreferences.push("birthsdayPrivacy", loginResponseDto.results.gdpr.showBirthday)

            // Save user data to shared preferences
            sharedPreferences.push("token", "")
            // user_id is written on every successful response, and activate later depends on this
            // value.
            sharedPreferences.push("user_id", loginResponseDto.results.userId)

            // Optional fields are written only when present, so a value stored by an earlier login
            // stays in place when the new response omits that field.
            if (loginResponseDto.results.name != null)
                sharedPreferences.push("user_name", loginResponseDto.results.name)
            if (loginResponseDto.results.sapId != null)
                sharedPreferences.push("user_saap", loginResponseDto.results.sapId)
            if (loginResponseDto.results.email != null)
                sharedPreferences.push("user_email", loginResponseDto.results.email)
            if (loginResponseDto.results.phone != null)
                sharedPreferences.push("user_phone", loginResponseDto.results.phone)
            if (loginResponseDto.results.jobTitle != null)
                sharedPreferences.push("user_title", loginResponseDto.results.jobTitle)
            if (loginResponseDto.results.pinSet != null)
                sharedPreferences.push("user_pin_set", loginResponseDto.results.pinSet)
            if (loginResponseDto.results.pin != null)
                sharedPreferences.push("user_pin", loginResponseDto.results.pin)

            // The insert runs after all preference writes, so if it throws, the login error is
            // shown even though the preferences have already changed.
            userDao.insertOrUpdateUser(user)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            // OnSuccess
            sharedPreferences.push("activated", false)
            // The activated flag has just been reset to false, so activation is still outstanding
            // when the fragment hears that login passed.
            eventLoginPassed.postValue(Event(true))
        }, { throwable: Throwable ->
            // OnError
            logger.throwing(throwable)

            // Only an UnknownHostException counts as a connectivity problem; any other failure,
            // including the missing-results case, shows the login error.
            if (throwable is UnknownHostException)
                eventInternetErrorMessage.value = Event(true)
            else
                eventLoginErrorMessage.value = Event(true)
        })
    }

    /**
     * Only the server is told about consent; the hasAcceptedGdpr value stored in the local User
     * row is not changed here.
     */
    fun acceptGdpr(isAccepted: Boolean) {
        val acceptGdprRequestDto = AcceptGdprRequestDto(isAccepted)
        apiService.acceptGdpr(acceptGdprRequestDto).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ it: ResponseWithTokenDto<Any> ->
            // OnSuccess
            logger.info { "Gdpr successfully accepted" }
            eventGdprAccepted.value = Event(true)
        }, { throwable: Throwable ->
            // OnError
            logger.throwing(throwable)

            // Any other error is only logged, and no event is posted for it.
            if (throwable is UnknownHostException)
                eventInternetErrorMessage.value = Event(true)

        })
    }

    fun activate(activationCode: String) {

        // If no user_id is stored, the pull returns "", and the check below then stops before any
        // request is sent or any event is posted.
        val userId = sharedPreferences.pull("user_id", "")

        if (userId.equals("", ignoreCase = true)) {
            // No stored user id, nothing to activate
            return
        }

        val activateCodeRequestDto = ActivateCodeRequestDto(activationCode, userId)
        apiService.activate(activateCodeRequestDto).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ it: ResponseWithTokenDto<Any> ->
            // OnSuccess
            logger.info { "Successfully activated" }

            // The token returned here replaces the empty token that login wrote.
            sharedPreferences.push("logged_in", true)

            // Saving auth token to shared preferences
            sharedPreferences.push("token", it.token)

            eventActivationCodePassed.value = Event(true)
        }, { throwable: Throwable ->
            // OnError
            logger.throwing(throwable)

            if (throwable is UnknownHostException)
                eventInternetErrorMessage.value = Event(true)

        })
    }

    /**
     * Only lengths are checked: ("123", "123", "12345") returns false because the phone number
     * needs at least six characters.
     */
    fun validateInput(sapNumber: String, idCode: String, phoneNumber: String): Boolean {
        return sapNumber.length > 2 && phoneNumber.length > 5 && idCode.length > 2
    }

}
