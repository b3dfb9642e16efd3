/*
 * Shows a menu whose buttons open other screens or close this one, and enforces an idle timeout on
 * each user touch. The idle state lives in shared preferences: a last-interaction timestamp and a
 * "pin_shown" flag. The checking field, cleared in onResume, lets checkInteractionTime run. A gap
 * over 30 seconds opens the PIN screen and marks it shown; otherwise the timestamp is refreshed.
 */
package eu.lorvetro.mportal.activities

import android.content.Intent
import android.os.Bundle
import com.cioccarellia.ksprefs.KsPrefs
import dagger.hilt.android.AndroidEntryPoint
import eu.lorvetro.mportal.databinding.ActivityMenuBinding
import eu.lorvetro.mportal.persistance.user.UserDao
import javax.inject.Inject
import mu.KotlinLogging

@AndroidEntryPoint
class MenuActivity : Hilt_MenuActivity() {

    private lateinit var binding: ActivityMenuBinding

    @Inject
    lateinit var sharedPreferences: KsPrefs

    @Inject
    lateinit var userDao: UserDao

    private val logger = KotlinLogging.logger {}

    /**
     * Starts true, so no check runs before onResume clears it. It stays true after the PIN screen
     * is launched until the next resume.
     */
    var checking: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.buttonBack.setOnClickListener {
            finish()
        }

        binding.birthdaysButton.setOnClickListener {
            val intent = Intent(this, BirthsdaysActivity::class.java)
            startActivity(intent)
        }

        binding.questionsButton.setOnClickListener {
            val intent = Intent(this, QuestionsActivity::class.java)
            startActivity(intent)
        }

        binding.nisButton.setOnClickListener {
            val intent = Intent(this, TakePhotoActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onUserInteraction() {
        // super.onUserInteraction is skipped only when this touch launched the PIN screen.
        if (!checkInteractionTime()) {
            super.onUserInteraction()
        }
    }

    override fun onResume() {
        super.onResume()
        checking = false
    }

    fun checkInteractionTime(): Boolean {
        if (!checking) {
            checking = true

            // With no stored time the default is now, so the gap is 0 and no PIN is asked. Stored
            // 10_000 and now 45_000 gives 35_000 > 30_000, opening the PIN screen unless
            // "pin_shown" is already true.
            val interactionTime = sharedPreferences.pull("interactionTime", System.currentTimeMillis())
            if (System.currentTimeMillis() - interactionTime > 30_000 && !sharedPreferences.pull("pin_shown", false)) {
                logger.info { "More than 30s passed since last interaction" }

                sharedPreferences.push("pin_shown", true)

                val intent = Intent(this, EnterPinActivity::class.java)
                startActivity(intent)

                return true
            } else {
                sharedPreferences.push("interactionTime", System.currentTimeMillis())

                checking = false
            }
        }
        return false
    }
}
