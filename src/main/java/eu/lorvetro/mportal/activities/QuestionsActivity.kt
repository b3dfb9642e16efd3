/*
 * Shows the user's questions in a list and lets them send a new one through an overlay, with a
 * spinner covering each load and send. A send reports back through questionSentEvent, which either
 * shows a failure toast or reloads the list, and the list observer rebuilds the adapter on each
 * allQuestionsEvent emission. Separately, every user touch checks the idle time stored in KsPrefs
 * and opens EnterPinActivity once LOCK_TIMEOUT has passed; the checking flag, cleared in onResume,
 * keeps the check from running twice.
 */
package eu.lorvetro.mportal.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cioccarellia.ksprefs.KsPrefs
import dagger.hilt.android.AndroidEntryPoint
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.adapters.QuestionsAdapter
import eu.lorvetro.mportal.databinding.ActivityQuestionsBinding
import eu.lorvetro.mportal.persistance.user.UserDao
import eu.lorvetro.mportal.viewmodel.QuestionsViewModel
import mu.KotlinLogging
import javax.inject.Inject

@AndroidEntryPoint
class QuestionsActivity : Hilt_QuestionsActivity() {

    private lateinit var binding: ActivityQuestionsBinding
    private val logger = KotlinLogging.logger {}

    @Inject
    lateinit var sharedPreferences: KsPrefs

    /**
     * Starts true, so no idle check runs until onResume clears it; it stays true after the PIN
     * screen is launched.
     */
    var checking = true

    lateinit var viewModel: QuestionsViewModel
    private var selected = true

    @Inject
    lateinit var userDao: UserDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val model: QuestionsViewModel by viewModels()
        viewModel = model

        binding.buttonBack.setOnClickListener {
            finish()
        }
        binding.buttonNew.setOnClickListener {
            binding.buttonNew.visibility = View.INVISIBLE
            binding.overlaySendNew.visibility = View.VISIBLE
        }
        binding.buttonCancel.setOnClickListener {
            binding.buttonNew.visibility = View.VISIBLE
            binding.overlaySendNew.visibility = View.GONE
        }
        binding.buttonSend.setOnClickListener {
            binding.spinner.visibility = View.VISIBLE
            binding.buttonNew.visibility = View.VISIBLE
            binding.overlaySendNew.visibility = View.GONE
            // The text is read before the field is cleared on the next line.
            model.sendQuestion(binding.question.text.toString())
            binding.question.setText("")
        }
        model.questionSentEvent().observe(this, Observer { result ->
            binding.spinner.visibility = View.INVISIBLE
            // A question that was not sent leaves the list as it is and says so.
            if (result.contentIfNotHandled == false) {
                Toast.makeText(this, getString(R.string.questions_send_failed), Toast.LENGTH_SHORT).show()
                return@Observer
            }
            // Runs both on success and when the event content has already been handled and comes
            // back null.
            model.loadAllQuestions()
        })


        binding.spinner.visibility = View.VISIBLE
        model.loadAllQuestions()
        model.allQuestionsEvent().observe(this) { result ->
            binding.spinner.visibility = View.INVISIBLE
            // The content is peeked here instead of taken as in the send observer.
            val questions = result.peekContent()
            binding.spinner.visibility = View.GONE
            // A new adapter and layout manager are set on every emission.
            val adapter = QuestionsAdapter(this, questions)
            binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.list.adapter = adapter
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        checkInteractionTime()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on return from EnterPinActivity, which re-enables the idle check.
        checking = false
    }

    fun checkInteractionTime() {
        if (!checking) {
            checking = true
            // With no stored value the current time is the default, which counts as zero idle
            // time.
            val interactionTime = sharedPreferences.pull("interactionTime", System.currentTimeMillis())
            // For example, stored 10000 and now 45000 gives 35000 > 30000, so the PIN screen opens
            // unless pin_shown is already true.
            if (System.currentTimeMillis() - interactionTime > LOCK_TIMEOUT && !sharedPreferences.pull("pin_shown", false)) {
                logger.info { "More than 30s passed since last interaction" }
                sharedPreferences.push("pin_shown", true)
                startActivity(Intent(this, EnterPinActivity::class.java))
            }
            else {
                // Only this branch refreshes the timestamp and reopens the check.
                sharedPreferences.push("interactionTime", System.currentTimeMillis())
                checking = false
            }
        }
    }

    companion object {
        // Idle time in milliseconds after which the PIN screen is shown
        private const val LOCK_TIMEOUT = 30000L
    }
}
