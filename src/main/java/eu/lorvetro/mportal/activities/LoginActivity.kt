/*
 * Runs a login screen in three stages: credential entry, PIN activation, then a GDPR consent
 * overlay, and opens MainActivity at the end. Watchers on the three input fields ask
 * LoginViewModel whether the input is valid and turn the login button on or off. Login, activation
 * and consent results come back as LiveData that the observers registered in onCreate turn into
 * overlay and spinner changes. The "activated" and "logged_in" flags are read from and written to
 * KsPrefs. While the screen is resumed, an RxBus subscription copies PIN_RECEIVED messages into
 * the activation code field. The SMS retriever is started once, at the end of onCreate.
 */
package eu.lorvetro.mportal.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.cioccarellia.ksprefs.KsPrefs
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.databinding.ActivityLoginBinding
import eu.lorvetro.mportal.persistance.user.UserDao
import eu.lorvetro.mportal.viewmodel.LoginViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import mu.KotlinLogging
import rs.digitalworx.takt.events.EventType
import rs.digitalworx.takt.events.NotificationEvent
import rs.digitalworx.takt.events.RxBus

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    private val logger = KotlinLogging.logger {}

    private lateinit var binding: ActivityLoginBinding
    @Inject
    lateinit var sharedPreferences: KsPrefs
    @Inject
    lateinit var userDao: UserDao
    /**
     * Assigned in onResume and disposed in onPause, so the RxBus subscription exists only while
     * the activity is resumed, and each resume replaces it.
     */
    lateinit var disposable: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The button starts disabled and stays so until validateInput reports acceptable input.
        binding.buttonLogin.isEnabled = false
        binding.buttonLogin.isClickable = false
        // The viewModels delegate scopes the model to this activity, and every listener and
        // observer below captures this one instance.
        val model: LoginViewModel by viewModels()
        binding.editTextIdCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateInput(model)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.editTextSapNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateInput(model)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.editTextPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateInput(model)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.buttonLogin.setOnClickListener {
            // Disabling the button blocks repeat requests while one is in flight. Only the two
            // error observers turn it back on.
            toggleLoginButtonState(false)
            binding.spinner.visibility = View.VISIBLE
            val sapNumber = binding.editTextSapNumber.text.toString()
            val idCode = binding.editTextIdCode.text.toString()
            // The phone number goes as two parts: the fixed prefix "+381" and the field text as
            // typed.
            model.login(sapNumber, idCode, "+381", binding.editTextPhoneNumber.text.toString())
        }

        binding.buttonAccept.setOnClickListener {
            // Turning off clickability keeps further taps from registering another gdprAccepted
            // observer.
            binding.buttonAccept.isClickable = false
            model.acceptGdpr(true)
            model.gdprAccepted().observe(this) {
                sharedPreferences.push("logged_in", true)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }

        binding.buttonActivate.setOnClickListener {
            val pin = binding.editTextActivationCode.text.toString()
            model.activate(pin)
        }

        model.activationPassed().observe( this ) {
            binding.spinner.visibility = View.INVISIBLE
            // The current user is read on the io scheduler and handled on the main thread, where
            // the view changes are allowed.
            userDao.getCurrentUserSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {user->
                        // GDPR acceptance is forced off, so the consent overlay is always shown
                        user.gdprAccepted = false

                        if ( user.gdprAccepted == true ) {

                            sharedPreferences.push("logged_in", true)
                            startActivity( Intent( this, MainActivity::class.java ) )
                            finish()

                        } else {

                            binding.overlayActivation.visibility = View.GONE
                            binding.spinner.visibility = View.INVISIBLE
                            binding.overlayGdpr.visibility = View.VISIBLE

                        }
                    },
                    {
                    }
                )
        }

        model.loginPassed().observe( this ) {
            // The flag defaults to false when absent. If it is true, this observer changes nothing
            // on screen.
            val alreadyActivated = sharedPreferences.pull("activated", false)
            if (!alreadyActivated) {
                binding.spinner.visibility = View.INVISIBLE
                binding.overlayActivation.visibility = View.VISIBLE
            }
        }

        model.showLoginError().observe(this) {
            binding.spinner.visibility = View.INVISIBLE
            toggleLoginButtonState(true)
            // The spinner and the button are reset on every emission, while the toast appears only
            // when contentIfNotHandled yields a value.
            it.contentIfNotHandled?.let {
                Toast.makeText(this, getString(R.string.error_login_bad_credentials), Toast.LENGTH_SHORT).show()
            }
        }
        model.showInternetError().observe(this) {
            binding.spinner.visibility = View.INVISIBLE
            toggleLoginButtonState(true)
            it.contentIfNotHandled?.let {
                Toast.makeText(this, getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show()
            }
        }

        handleSmsActivation()
    }

    /**
     * Starts the Play Services SMS Retriever. Success or failure is only logged, and the rest of
     * the flow does not wait on either.
     */
    private fun handleSmsActivation() {
        val client = SmsRetriever.getClient(this /* context */)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            // Successfully started retriever
            logger.info{"SMS Success: $it"}
        }

        task.addOnFailureListener {
            // Failed to start retriever
            logger.info{"SMS failed: $it"}
        }
    }

    /**
     * Reads all three fields on every change to any one of them. The validation rule itself lives
     * in the view model.
     */
    fun validateInput(viewModel: LoginViewModel) {
        val sapNumber = binding.editTextSapNumber.text.toString()
        val idCode = binding.editTextIdCode.text.toString()
        val phoneNumber = binding.editTextPhoneNumber.text.toString()
        val enabled = viewModel.validateInput(sapNumber, idCode, phoneNumber)
        toggleLoginButtonState(enabled)
    }

    /**
     * Enabled and clickable are always set together, so the button cannot be in a mixed state.
     */
    fun toggleLoginButtonState(enabled: Boolean) {
        binding.buttonLogin.isEnabled = enabled
        binding.buttonLogin.isClickable = enabled
    }

    override fun onPause() {
        super.onPause()
        disposable.dispose()
    }

    override fun onResume() {
        super.onResume()

        disposable = RxBus.listen(NotificationEvent::class.java)
            .subscribe {
                // Only PIN_RECEIVED events are acted on, and all other event types are ignored.
                when (it.type) {
                    EventType.PIN_RECEIVED -> {
                        // This replaces the field text with the received message but does not
                        // start activation: buttonActivate still has to be pressed.
                        binding.editTextActivationCode.setText(it.message)
                    }
                }
            }
    }

}
