/*
 * Shows the answers of the question passed in the launch intent as a vertical list, and the button
 * closes the screen. It also guards the screen with an idle PIN check. The interactionHandled flag
 * starts true, so no check runs until onResume clears it. On each later interaction the check
 * compares the stored "interactionTime" with the clock. Past 45 s, with "pin_shown" false, it
 * opens EnterPinActivity and leaves the flag set; otherwise it stores the current time and clears
 * the flag again.
 */
package eu.lorvetro.mportal.activities

import adapters.AnswersAdapter
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import data.ActivityAnswersBinding
import eu.lorvetro.mportal.dto.QuestionDto
import mappers.toAnswerList
import mu.KotlinLogging
import preferences.readTime
import preferences.saveCurrentTime
import com.cioccarellia.ksprefs.KsPrefs
import javax.inject.Inject

@AndroidEntryPoint
class AnswersActivity: Hilt_AnswersActivity(){

    private val logger = KotlinLogging.logger {}

    @Inject
    lateinit var sharedPreferences: KsPrefs

    private lateinit var viewBinding:ActivityAnswersBinding

    // idle checks are skipped until the screen has been resumed
    private var interactionHandled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAnswersBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.button.setOnClickListener { finish() }

        // The cast is to a non-null type, so a launch without a "question" extra throws here
        // rather than continuing with null.
        val question = intent?.getSerializableExtra("question") as QuestionDto

        val answerAdapter = toAnswerList(question)
                .run {
                    AnswersAdapter(context = this@AnswersActivity, answers = this)
                }
        viewBinding.list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewBinding.list.adapter = answerAdapter
    }

    override fun onResume() {
        super.onResume()
        interactionHandled = false
    }

    /**
     * Shows the PIN screen when more than 45 s passed since the last interaction.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        if (interactionHandled) return
        // Set before the check so that, after the PIN screen is started, further interactions
        // return early until onResume clears the flag.
        interactionHandled = true
        val lastInteraction = readTime(sharedPreferences, "interactionTime")

        // With a stored time of 10,000 ms, a clock of 60,000 gives 50,000 and opens the PIN
        // screen; a clock of 55,000 gives exactly 45,000, which is not greater, so the time is
        // saved instead.
        if (System.currentTimeMillis() - lastInteraction > 45_000) {
            val pinShown = sharedPreferences.pull("pin_shown", false)
            // When "pin_shown" is already true, control falls through and the idle clock is reset
            // to now.
            if (!pinShown) {
                logger.info { "Idle timeout, showing PIN screen" }
                startActivity(Intent(this, EnterPinActivity::class.java))
                return
            }
        }

        saveCurrentTime(sharedPreferences, "interactionTime")
        interactionHandled = false
    }
}
