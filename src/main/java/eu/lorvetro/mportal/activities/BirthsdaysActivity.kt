/*
 * Screen that lists birthdays loaded by the view model and, until a choice has been saved, shows
 * an overlay asking whether the user's birthday may be shown. The yes/no buttons only change
 * `selected` and the button colours; Save stores that value under "birthsdayPrivacy" and sends it
 * to the view model, whose completion event hides the spinner and overlay. Every user interaction
 * also runs an idle check against the shared "interactionTime" and "pin_shown" preferences,
 * opening the PIN screen after more than 30 seconds without interaction.
 */
package eu.lorvetro.mportal.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cioccarellia.ksprefs.KsPrefs
import dagger.hilt.android.AndroidEntryPoint
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.adapters.BirthsdaysAdapter
import eu.lorvetro.mportal.databinding.ActivityBirthsdaysBinding
import eu.lorvetro.mportal.persistance.user.UserDao
import eu.lorvetro.mportal.viewmodel.BirthsdayViewModel
import javax.inject.Inject
import mu.KotlinLogging

@AndroidEntryPoint
class BirthsdaysActivity : Hilt_BirthsdaysActivity() {

    private lateinit var binding: ActivityBirthsdaysBinding

    @Inject
    lateinit var sharedPreferences: KsPrefs

    @Inject
    lateinit var userDao: UserDao

    lateinit var viewModel: BirthsdayViewModel
    private val logger = KotlinLogging.logger {}
    /**
     * Defaults to true, so saving without tapping either button stores true.
     */
    private var selected = true
    /**
     * Starts true, so idle checks are skipped until onResume clears it; it stays true after the
     * PIN screen is launched, which blocks further launches until the activity resumes.
     */
    var checking = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBirthsdaysBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val model: BirthsdayViewModel by viewModels()
        viewModel = model
        binding.buttonBack.setOnClickListener {
            this.finish()
        }
        binding.buttonNo.setOnClickListener {
            selected = false
            binding.buttonNo.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.buttonYes.setTextColor(ContextCompat.getColor(this, R.color.green_dark_color))
            binding.buttonNo.background = ContextCompat.getDrawable(this, R.drawable.dark_green_round_background)
            binding.buttonYes.background = ContextCompat.getDrawable(this, R.drawable.dark_green_round_background_inverse)
        }
        binding.buttonYes.setOnClickListener {
            selected = true
            binding.buttonNo.setTextColor(ContextCompat.getColor(this, R.color.green_dark_color))
            binding.buttonYes.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.buttonNo.background = ContextCompat.getDrawable(this, R.drawable.dark_green_round_background_inverse)
            binding.buttonYes.background = ContextCompat.getDrawable(this, R.drawable.dark_green_round_background)
        }
        binding.buttonSave.setOnClickListener {
            // The preference is written before the view model call, so the overlay stays hidden on
            // later visits even if the save never completes.
            sharedPreferences.push("birthsdayPrivacy", selected)
            binding.spinner.visibility = View.VISIBLE
            viewModel.setBirthsdayShown(selected)
        }
        // Depends only on whether the key exists, not on its value, so any saved answer hides the
        // overlay for good.
        if (!sharedPreferences.exists("birthsdayPrivacy")) {
            binding.overlaySetBirthsday.visibility = View.VISIBLE
        }
        model.birthsdaySetEvent().observe(this, {
            binding.spinner.visibility = View.GONE
            binding.overlaySetBirthsday.visibility = View.GONE
        })
        binding.spinner.visibility = View.VISIBLE
        // The spinner shown just above is hidden by the birthdayEvent observer once the list
        // arrives.
        model.loadBirthsdays()
        model.birthsdayEvent().observe(this, { event ->
            binding.spinner.visibility = View.GONE
            // The adapter and layout manager are rebuilt on every emission rather than updated.
            val adapter = BirthsdaysAdapter(this, event.peekContent())
            binding.list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.list.adapter = adapter
        })
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        checkInteractionTime()
    }

    override fun onResume() {
        super.onResume()
        checking = false
    }

    // Shows the PIN screen once the user has been idle for more than 30 seconds.
    fun checkInteractionTime() {
        if (!checking) {
            checking = true
            // A missing key defaults to now, so the difference is about 0 and the else branch
            // records the first timestamp.
            val interactionTime = sharedPreferences.pull("interactionTime", System.currentTimeMillis())
            // Example: stored 1,000 ms and now 32,000 ms gives 31,000 > 30,000, so the PIN screen
            // opens unless "pin_shown" is already true.
            if (System.currentTimeMillis() - interactionTime > 30000 && !sharedPreferences.pull("pin_shown", false)) {
                logger.info { "More than 30s passed since last interaction" }
                // Set before launching; while it stays true the else branch runs on later checks,
                // refreshing the timestamp instead of opening another PIN screen.
                sharedPreferences.push("pin_shown", true)
                val intent = Intent(this, EnterPinActivity::class.java)
                startActivity(intent)
            } else {
                sharedPreferences.push("interactionTime", System.currentTimeMillis())
                // Only reset in this branch; after a PIN launch the guard stays set until
                // onResume.
                checking = false
            }
        }

    }
}
