/*
 * Shows five entry fields and compares their joined text with the PIN kept in KsPrefs once the
 * last field is filled. Typing moves focus from field to field and the fifth field calls checkPin.
 * A match resets the stored lock state and closes the screen, while each miss raises a stored
 * failure count, clears the fields and, from the third miss on, shows an overlay. The overlay's
 * button runs signOut, which removes the sign-in keys, deletes the cached user, news, feed and
 * image data on an io thread and then restarts at SplashActivity in a new task.
 */
package eu.lorvetro.mportal.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.cioccarellia.ksprefs.KsPrefs
import dagger.hilt.android.AndroidEntryPoint
import eu.lorvetro.mportal.databinding.ActivityEnterPinBinding
import eu.lorvetro.mportal.persistance.user.ImageNewsDao
import eu.lorvetro.mportal.persistance.user.NewsDao
import eu.lorvetro.mportal.persistance.user.RssFeedDao
import eu.lorvetro.mportal.persistance.user.UserDao
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import mu.KotlinLogging

/**
 * The PIN lock the main screens open after 30 s without interaction. A right PIN returns to the
 * screen underneath; after too many wrong ones the stored sign-in and data are cleared and the
 * user must sign in again.
 */
@AndroidEntryPoint
class EnterPinActivity : Hilt_EnterPinActivity() {
    private val logger = KotlinLogging.logger {}

    private lateinit var binding: ActivityEnterPinBinding

    @Inject
    lateinit var sharedPreferences: KsPrefs

    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var newsDao: NewsDao

    @Inject
    lateinit var rssDao: RssFeedDao

    @Inject
    lateinit var imageNewsDao: ImageNewsDao

    /**
     * Ordered first to last; the index in this list decides where focus goes next and the order in
     * which digits are joined.
     */
    private lateinit var fields: List<EditText>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnterPinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fields = listOf(binding.pin1, binding.pin2, binding.pin3, binding.pin4, binding.pin5)
        // Each digit moves the focus on; the fifth one checks the PIN.
        fields.forEachIndexed { index, field ->
            field.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Clearing the fields after a miss fires this watcher with empty text;
                    // returning here keeps that from moving focus or checking again.
                    if (s.isNullOrEmpty()) return
                    // With five fields, indices 0 to 3 pass focus to the next field and index 4
                    // calls checkPin.
                    if (index < fields.size - 1) fields[index + 1].requestFocus() else checkPin()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        binding.wrongPin.setOnClickListener { signOut() }

        // The count is kept in preferences, so a new instance of this screen opens with the
        // overlay already shown once three misses are stored.
        if (sharedPreferences.pull("pin_wrong_count", 0) >= MAX_WRONG_PINS) {
            binding.overlayWrongPin.visibility = View.VISIBLE
        }
    }

    private fun checkPin() {
        // Joins the fields in order, so fields holding 1, 2, 3, 4 and 5 give "12345".
        val entered = fields.joinToString("") { it.text.toString() }
        // Focus can reach the last field while an earlier one is still empty; a code shorter than
        // the number of fields returns without counting as a miss.
        if (entered.length < fields.size) return

        // On a match the failure count goes back to 0, pin_shown is cleared and the current time
        // is stored as the last interaction before this screen finishes.
        if (entered == sharedPreferences.pull("user_pin", "")) {
            sharedPreferences.push("pin_wrong_count", 0)
            sharedPreferences.push("pin_shown", false)
            sharedPreferences.push("interactionTime", System.currentTimeMillis())
            finish()
            return
        }

        // Read, add one, write back: with 2 earlier misses this stores 3, which reaches
        // MAX_WRONG_PINS and shows the overlay below.
        val wrongCount = sharedPreferences.pull("pin_wrong_count", 0) + 1
        sharedPreferences.push("pin_wrong_count", wrongCount)
        logger.info { "Wrong PIN entered, $wrongCount time(s)" }
        binding.pinError.visibility = View.VISIBLE
        // Clearing runs each watcher with empty text, which returns early, so focus ends on the
        // first field through the explicit request below.
        fields.forEach { it.text.clear() }
        fields.first().requestFocus()
        if (wrongCount >= MAX_WRONG_PINS) {
            binding.overlayWrongPin.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the stored sign-in as ProfileActivity's log out does, and the cached data with it,
     * then returns to the splash, which routes to sign-in.
     */
    private fun signOut() {
        // Disabled at once so further taps cannot start a second round of removals and navigation.
        binding.wrongPin.isEnabled = false
        // Only these keys are removed; any other preferences stay as they are.
        listOf("logged_in", "token", "pin_shown", "pin_wrong_count", "user_pin_set", "user_pin",
            "interactionTime", "activated").forEach { sharedPreferences.remove(it) }

        // mergeArray subscribes to all four deletes and completes only after every one has
        // completed; the navigation lambda then runs on the main thread.
        Completable.mergeArray(userDao.deleteUser(), newsDao.deleteAllNews(), rssDao.deleteAllFeed(),
            imageNewsDao.deleteImageNews())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val intent = Intent(this, SplashActivity::class.java)
                // CLEAR_TASK together with NEW_TASK removes every activity in the task, including
                // the screen beneath this lock, so back cannot return to it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
    }

    // The lock cannot be passed by going back.
    override fun onBackPressed() {
    }

    companion object {
        /**
         * Misses allowed before the overlay appears; the checks use >=, so the third miss shows
         * it.
         */
        const val MAX_WRONG_PINS = 3
    }
}
