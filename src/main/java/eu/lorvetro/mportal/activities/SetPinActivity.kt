/*
 * Collects a PIN that is typed twice, checks it, and hands it to SetPinViewModel. Text watchers on
 * both fields show or hide a mismatch label as the user types. The Go button only reaches the view
 * model when the check passes, and it shows a spinner first. The view model's success LiveData
 * then decides between opening MainActivity and finishing, or hiding the spinner and showing a
 * failure toast.
 */
package eu.lorvetro.mportal.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.cioccarellia.ksprefs.KsPrefs
import dagger.hilt.android.AndroidEntryPoint
import eu.lorvetro.mportal.Event
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.adapters.NewsAdapter
import eu.lorvetro.mportal.databinding.ActivitySetPinBinding
import eu.lorvetro.mportal.persistance.user.ImageNewsDao
import eu.lorvetro.mportal.persistance.user.News
import eu.lorvetro.mportal.persistance.user.NewsDao
import eu.lorvetro.mportal.persistance.user.RssFeedDao
import eu.lorvetro.mportal.persistance.user.UserDao
import eu.lorvetro.mportal.viewmodel.SetPinViewModel
import javax.inject.Inject
import mu.KotlinLogging

@AndroidEntryPoint
class SetPinActivity : Hilt_SetPinActivity() {
    private val logger = KotlinLogging.logger {}

    private lateinit var binding: ActivitySetPinBinding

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

    lateinit var adapter: NewsAdapter

    var news: List<News> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetPinBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // viewModels() gives a lazy delegate tied to this activity, so the view model and its
        // success LiveData are created on first use and kept across configuration changes.
        val model: SetPinViewModel by viewModels()

        // Both fields share handleInput through afterTextChanged, so an edit in either one re-runs
        // the same comparison against the other.
        binding.pin.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                handleInput()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.pinAgain.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                handleInput()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.go.setOnClickListener {
            val text = binding.pin.text.toString()
            // The entries are compared ignoring case, and nothing happens, with no message, unless
            // they match and the first is exactly five characters; for example, "1234" typed twice
            // fails the count check and no spinner appears.
            if (text.equals(binding.pinAgain.text.toString(), true)) {
                if (binding.pin.text.toString().count() == 5)   {
                    // The spinner is shown before setPin and is hidden again only by a false
                    // success event; a true event leaves through finish.
                    binding.spinner.visibility = View.VISIBLE
                    model.setPin(binding.pin.text.toString())
                }
            }
        }

        // A true event opens MainActivity; a false one hides the spinner and says the PIN was not
        // set, so the user can try again.
        model.success().observe(this, Observer<Event<Boolean>> {
            if (!it.peekContent()) {
                binding.spinner.visibility = View.INVISIBLE
                // The spinner is hidden on every false event, but the toast appears only when
                // contentIfNotHandled yields a value.
                it.contentIfNotHandled?.let {
                    Toast.makeText(this, getString(R.string.set_pin_failed), Toast.LENGTH_SHORT).show()
                }
                return@Observer
            }
            val i = Intent(this, MainActivity::class.java)
            startActivity(i)
            finish()
        })
    }

    private fun handleInput() {
        val pin = binding.pin.text.toString()
        // Two empty fields count as a match and hide the label, while a partly typed second field
        // keeps it visible because any difference shows it.
        if (pin.equals(binding.pinAgain.text.toString(), true)) {
            binding.pinError.visibility = View.INVISIBLE
        } else {
            binding.pinError.visibility = View.VISIBLE
        }
    }
}
