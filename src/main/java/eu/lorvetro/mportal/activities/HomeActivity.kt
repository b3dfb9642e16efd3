/*
 * Hosts four fragments that the bottom navigation swaps into one frame, and opens a news item from
 * launch extras. The same 45 s idle PIN rule is applied through enforcePinIfIdle, both on each
 * resume and on each user interaction. That rule uses the interactionHandled flag and the
 * "interactionTime" and "pin_shown" preferences. The screen finishes when any RxBus event arrives
 * or when sessionExpired emits; both are re-subscribed on every resume.
 */
package eu.lorvetro.mportal.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import base.BaseFragment
import bindings.HomeBinding
import dagger.hilt.android.AndroidEntryPoint
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.persistance.user.RssFeedDao
import fragments.ArticleFragment
import fragments.FeedFragment
import fragments.ProfileFragment
import fragments.ReaderFragment
import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import mu.KotlinLogging
import preferences.readTime
import preferences.saveCurrentTime
import com.cioccarellia.ksprefs.KsPrefs
import rs.digitalworx.takt.events.RxBus
import viewmodels.HomeViewModel
import javax.inject.Inject

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(){
    private val logger = KotlinLogging.logger {}
    private lateinit var viewModel: HomeViewModel
    private lateinit var disposable : Disposable
    @Inject
    lateinit var rssDao: RssFeedDao
    private lateinit var viewBinding:HomeBinding
    @Inject
    lateinit var sharedPreferences: KsPrefs
    /**
     * Starts false, so the check can run on an interaction before the first resume; onResume also
     * resets it.
     */
    private var interactionHandled = false


    override fun onUserInteraction() {
        // The base interaction callback is skipped when this call has just started the PIN screen.
        if(!enforcePinIfIdle())
           super.onUserInteraction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = HomeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val homeViewModel: HomeViewModel by viewModels()
        viewModel = homeViewModel
        // Each fragment is created once per onCreate and reused on every navigation selection.
        val articleFragment = ArticleFragment()
        val feedFragment = FeedFragment()
        val readerFragment = ReaderFragment()
        val profileFragment = ProfileFragment()
        showFragment(articleFragment)
        viewBinding.bottomNav.setOnNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.news -> showFragment(articleFragment)
                R.id.rss_feed -> showFragment(feedFragment)
                R.id.reader-> showFragment(readerFragment)
                R.id.profile-> showFragment(profileFragment)
            }
            // Returning true marks the tapped item as selected, even for an id not matched above.
            true
        }
        homeViewModel.pinRequired.observe(this) { required ->
            if (required == true) {
                startActivity(Intent(this@HomeActivity, EnterPinActivity::class.java))
            }
        }

        // open the news item or RSS feed passed with the launch intent
        try{
            if (intent.extras != null) {
                val newsId = intent.getStringExtra("argNewsId")
                val rssFeedId = intent.getStringExtra("argRssFeedId")
                try{
                    // When both extras are present, the news id wins and the RSS id is ignored.
                    if (newsId != null) {
                        logger.info { "Opening news $newsId" }
                        val intent = Intent(this@HomeActivity, NewsDetailsActivity::class.java)
                        intent.putExtra("newsId", newsId)
                        startActivity(intent)
                    } else if (rssFeedId != null) {
                        // If getById returns null, the !! throws, the inner catch swallows it, and
                        // the log line below is skipped.
                        rssDao.getById(rssFeedId)!!
                            .observe(this) { }
                        logger.info { "Opening RSS feed $rssFeedId" }
                    }
                }catch(e:java.lang.Exception){
                }
            }
        }catch (e:Exception){

        }

        // Both subscription and callbacks run on the io scheduler, so onAppVersionLoaded and
        // onAppVersionError are called off the main thread.
        viewModel.api.getAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ viewModel.onAppVersionLoaded(it) }, { viewModel.onAppVersionError(it) })
    }
    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }
    override fun onResume() {
        super.onResume()
        interactionHandled = false
        // The flag is reset just before, so this check runs on every resume; its result is not
        // used here.
        enforcePinIfIdle()
        // This subscribes again on every resume, disposing the previous subscription first. Any
        // event on the bus finishes this activity.
        if (this::disposable.isInitialized) disposable.dispose()
        disposable = RxBus
                .listen(Any::class.java)
                .subscribe { finish() }
        // Clearing old observers first keeps one finish observer instead of adding another on each
        // resume.
        viewModel.sessionExpired.removeObservers(this)
        viewModel.sessionExpired.observe(this) { finish() }
    }

    fun showFragment(fragment:BaseFragment){
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace removes whichever fragment currently sits in the frame; the commit is applied
        // asynchronously.
        fragmentTransaction.replace(R.id.frame, fragment)
        fragmentTransaction.commit()
    }



    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        supportFragmentManager.fragments
            .firstOrNull { it != null && it.isAdded && !it.isHidden && it.view?.windowToken != null && it.view?.visibility == View.VISIBLE }
            .let {
                when (it) {
                    is ArticleFragment -> {
                        val binding = it.binding
                        // While the ArticleFragment overlay is visible, back only hides it instead
                        // of leaving the screen.
                        if (binding.overlay.visibility == View.VISIBLE) binding.overlay.visibility = View.GONE
                        else super.onBackPressed()
                    }
                    else -> super.onBackPressed()
                }
            }
    }

    /**
     * Shows the PIN screen when more than 45 s passed since the last interaction.
     * Returns true when the PIN screen was started.
     */
    fun enforcePinIfIdle(): Boolean {
        if (interactionHandled) return false
        interactionHandled = true
        val now = System.currentTimeMillis()
        val lastInteraction = readTime(sharedPreferences, "interactionTime")

        // With the last interaction stored at 0 and now at 50,000 ms, the difference exceeds
        // 45,000 and the PIN screen opens.
        if (now - lastInteraction > 45_000) {
            val pinShown = sharedPreferences.pull("pin_shown", false)
            if (!pinShown) {
                logger.info { "Idle timeout, showing PIN screen" }
                startActivity(Intent(this, EnterPinActivity::class.java))
                return true
            }
        }

        // Stores the time and re-arms the flag, so the 45 s window counts from the latest
        // interaction that passed this check.
        saveCurrentTime(sharedPreferences, "interactionTime")
        interactionHandled = false
        return false
    }

}
