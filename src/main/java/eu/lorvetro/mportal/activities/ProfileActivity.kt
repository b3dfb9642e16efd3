/*
 * Shows the signed-in user's profile, lets the user change birthday-privacy and notification
 * switches, and handles logout. onCreate fills the screen from the stored user and KsPrefs values,
 * then wires each switch to save its preference and notify the view model. Logout clears session
 * keys, deletes the stored user off the main thread, then restarts at SplashActivity. Every user
 * interaction goes through checkInteractionTime, which opens EnterPinActivity after more than 30
 * seconds idle; the checking flag lets that check run only after onResume.
 */
package eu.lorvetro.mportal.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.cioccarellia.ksprefs.KsPrefs
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.databinding.ActivityProfileBinding
import eu.lorvetro.mportal.persistance.user.UserDao
import eu.lorvetro.mportal.util.ScreenUtil
import eu.lorvetro.mportal.viewmodel.ProfileViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.wasabeef.picasso.transformations.CropCircleTransformation
import mu.KotlinLogging

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity() {

    private val logger = KotlinLogging.logger {}
    lateinit var viewModel: ProfileViewModel

    @Inject
    lateinit var sharedPreferences: KsPrefs

    @Inject
    lateinit var userDao: UserDao

    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val model: ProfileViewModel by viewModels()
        // Reading the lazy delegate here creates the view model before the switch listeners below
        // use the lateinit field.
        viewModel = model

        binding.buttonBack.setOnClickListener { finish() }

        // The observer follows this activity's lifecycle, and a null user leaves every field
        // unchanged.
        userDao.getCurrentUser().observe(this) { user ->
            if (user != null) {
                Picasso.get().load(user.pictureUrl)
                    .resize(
                        ScreenUtil.convertToPx(resources, 80),
                        ScreenUtil.convertToPx(resources, 80)
                    )
                    .transform(CropCircleTransformation())
                    .centerCrop()
                    .placeholder(R.drawable.avatar_placeholder)
                    .into(binding.imageViewUser)
                // Name, title, email, phone and number come from preferences rather than the user
                // record, and a missing key shows empty text.
                binding.textViewName.text = sharedPreferences.pull("user_name", "")
                binding.textViewTitle.text = sharedPreferences.pull("user_title", "")
                binding.textViewEmail.text = sharedPreferences.pull("user_email", "")
                binding.textViewPhone.text = sharedPreferences.pull("user_phone", "")
                binding.textViewSapNumber.text =
                    resources.getString(R.string.profile_sap) + " " + sharedPreferences.pull(
                        "user_saap",
                        ""
                    )
                binding.textLocation.text = user.location.toString()
            }
        }

        // Initial states are set before the listeners are attached, so restoring them does not
        // write preferences or call the view model.
        binding.privacySwitch.isChecked = sharedPreferences.pull("birthsdayPrivacy", true)
        binding.privacyNewsSwitch.isChecked =
            sharedPreferences.pull("notificationsReceiveNews", false)
        binding.privacyPostsSwitch.isChecked =
            sharedPreferences.pull("notificationsReceivePosts", false)

        binding.privacySwitch.setOnCheckedChangeListener { _, checked ->
            sharedPreferences.push("birthsdayPrivacy", checked)
            viewModel.setBirthsdayShown(checked)
        }

        binding.privacyNewsSwitch.setOnCheckedChangeListener { _, checked ->
            sharedPreferences.push("notificationsReceiveNews", checked)
            viewModel.setNotificationSettings()
        }

        binding.privacyPostsSwitch.setOnCheckedChangeListener { _, checked ->
            sharedPreferences.push("notificationsReceivePosts", checked)
            viewModel.setNotificationSettings()
        }

        binding.buttonLogout.setOnClickListener {
            // Disabling the button stops a second tap from starting another deletion and a second
            // SplashActivity.
            binding.buttonLogout.isEnabled = false
            binding.buttonLogout.isClickable = false

            // Removing interactionTime makes the next idle check fall back to the current time,
            // which gives zero elapsed.
            sharedPreferences.remove("logged_in")
            sharedPreferences.remove("token")
            sharedPreferences.remove("pin_shown")
            sharedPreferences.remove("pin_wrong_count")
            sharedPreferences.remove("user_pin_set")
            sharedPreferences.remove("user_pin")
            sharedPreferences.remove("interactionTime")
            sharedPreferences.remove("activated")

            // The restart runs only after the deletion completes, on the main thread.
            userDao.deleteUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val intent = Intent(this, SplashActivity::class.java)
                    // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to
                    // this profile.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }
        }
    }

    //Intercept user action to check if needs to show pin
    override fun onUserInteraction() {
        // When the pin screen has just been launched, the normal interaction handling is skipped.
        if (!checkInteractionTime()) {
            super.onUserInteraction()
        }
    }

    override fun onResume() {
        super.onResume()
        // Because checking starts true, no idle check runs before the first resume.
        checking = false
    }


    var checking = true
    fun checkInteractionTime(): Boolean {
        if (!checking) {
            checking = true
            // Example: if the last interaction was stored at 1,000,000 ms and now is 1,031,000 ms,
            // 31,000 exceeds 30,000 and the pin screen opens; at exactly 30,000 it does not.
            val lastInteractionTime: Long =
                sharedPreferences.pull("interactionTime", System.currentTimeMillis())

            //Check if user was idle for more than 30 seconds and pin screen not shown
            if ((System.currentTimeMillis() - lastInteractionTime) > 1000L * 30 && !sharedPreferences.pull(
                    "pin_shown",
                    false
                )
            ) {
                logger.info { "More than 30s passed since last interaction" }
                // pin_shown is set before launching, so later checks cannot open a second pin
                // screen.
                sharedPreferences.push("pin_shown", true)
                val intent = Intent(this, EnterPinActivity::class.java)
                startActivity(intent)
                // Returning here leaves checking true, so checks stay off until the next onResume.
                return true
            } else sharedPreferences.push("interactionTime", System.currentTimeMillis())

            // The gate reopens only after the new interaction time has been saved.
            checking = false
        }
        return false
    }
}
