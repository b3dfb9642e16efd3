/*
 * Runs the main news screen. It shows the current user's avatar and fills a RecyclerView through
 * NewsAdapter from three DAO LiveData sources (news, latest image news, RSS feeds), while
 * MainViewModel is asked to load them. Taps route to detail, picture, profile or menu screens, and
 * a swipe reloads news. The screen is gated by a PIN: with none set it opens SetPinActivity and
 * finishes. checkInteractionTime, called from onResume and onUserInteraction, opens
 * EnterPinActivity after 30 idle seconds, using the KsPrefs keys "interactionTime" and
 * "pin_shown", plus the checking flag.
 */
package eu.lorvetro.mportal.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cioccarellia.ksprefs.KsPrefs
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.adapters.NewsAdapter
import eu.lorvetro.mportal.databinding.ActivityMainBinding
import eu.lorvetro.mportal.persistance.user.ImageNews
import eu.lorvetro.mportal.persistance.user.ImageNewsDao
import eu.lorvetro.mportal.persistance.user.News
import eu.lorvetro.mportal.persistance.user.NewsDao
import eu.lorvetro.mportal.persistance.user.RssFeed
import eu.lorvetro.mportal.persistance.user.RssFeedDao
import eu.lorvetro.mportal.persistance.user.UserDao
import eu.lorvetro.mportal.util.DateUtil
import eu.lorvetro.mportal.util.RecyclerItemClickListener
import eu.lorvetro.mportal.util.ScreenUtil
import eu.lorvetro.mportal.viewmodel.MainViewModel
import javax.inject.Inject
import jp.wasabeef.picasso.transformations.CropCircleTransformation
import mu.KotlinLogging
import org.brarotro.mobile.messaging.MobileMessaging

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val logger = KotlinLogging.logger {}

    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var newsDao: NewsDao

    @Inject
    lateinit var rssDao: RssFeedDao

    @Inject
    lateinit var imageNewsDao: ImageNewsDao

    @Inject
    lateinit var sharedPreferences: KsPrefs

    /**
     * Last non-empty list from newsDao; item taps index into it, so it has to line up with the
     * rows the adapter shows.
     */
    var news: List<News> = ArrayList()

    private lateinit var binding: ActivityMainBinding

    lateinit var viewModel: MainViewModel
    val ARG_NOTIFICATION_TYPE = "argNotificationType"

    lateinit var adapter: NewsAdapter

    /**
     * Starts true, so checkInteractionTime does nothing until onResume clears it; it also stays
     * true after EnterPinActivity is launched, blocking further checks until the next onResume.
     */
    var checking: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val model: MainViewModel by viewModels()
        // Kept in a field because onResume needs the view model outside this method.
        viewModel = model

        userDao.getCurrentUser().observe(this) { user ->
            if (user != null) {
                // The avatar is resized to 45 dp converted to pixels and then circle-cropped.
                Picasso.get().load(user.pictureUrl)
                    .resize(ScreenUtil.convertToPx(this.resources, 45), ScreenUtil.convertToPx(this.resources, 45))
                    .transform(CropCircleTransformation())
                    .centerCrop()
                    .placeholder(R.drawable.avatar_placeholder)
                    .into(binding.imageViewUser)
            }
        }
        binding.imageViewUser.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        binding.buttonMenu.setOnClickListener{
            startActivity(Intent(this, MenuActivity::class.java))
        }
        binding.spinner.visibility = View.VISIBLE
        // Both LiveData objects are fetched once, so the remove/observe calls in the callback
        // below always act on the same instances.
        val imageNewsData = imageNewsDao.getCurrentImageNews()
        val rssData = rssDao.getAllFeed()!!
        newsDao.getAllNews().observe(this) { newsList: List<News> ->
            if(newsList.size != 0) {
                // An empty emission keeps the previous list, so the rows already shown stay in
                // place.
                news = newsList
            }
            // The inner observers replace the ones the previous emission registered, so showNews runs
            // once per change.
            imageNewsData.removeObservers(this)
            imageNewsData.observe(this) { imageNews: ImageNews? ->
                rssData.removeObservers(this)
                rssData.observe(this) { rssList: List<RssFeed> ->
                    showNews(news, imageNews, rssList)
                }
            }
        }

        binding.swipeContainer.setOnRefreshListener {
            // The swipe indicator is cleared at once; the central spinner shows loading instead,
            // and showNews hides it when news arrives.
            binding.swipeContainer.isRefreshing = false
            binding.spinner.visibility = View.VISIBLE
            model.loadNews()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The background moves up by the list's total scroll offset, e.g. a 200 px scroll
                // gives translationY -200.
                val verticalScrollOffset = binding.recyclerView.computeVerticalScrollOffset()
                // Sync background image scrolling
                binding.backgroundScroll.translationY = -verticalScrollOffset.toFloat()
            }
        })

        binding.recyclerView.addOnItemTouchListener(RecyclerItemClickListener(this, binding.recyclerView, object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Position 0 is the header row, so list indexes are shifted by one; the picture
                    // row is handled below.
                    if (position == 0) return
                    if (adapter.rowList.size > 2) {
                        if(position == 3) {
                            startActivity(Intent(this@MainActivity, PictureActivity::class.java))
                            return
                        }
                    } else if (position == adapter.rowList.size + 1)
                        return

                    // With more than 2 rows, position 4 maps to news[2] because the header and
                    // picture rows sit before it; position 1 maps to news[0]. With 2 or fewer
                    // rows, position 2 maps to news[1].
                    val newPos = if(adapter.rowList.size > 2 && position >= 3) position-2 else position-1
                    val detailsIntent = Intent(this@MainActivity, NewsDetailsActivity::class.java)
                    detailsIntent.putExtra("newsId", news[newPos].id)
                    startActivity(detailsIntent)
                }

                override fun onItemLongClick(view: View?, position: Int) {

                }
            })
        )

        binding.close.setOnClickListener {
            binding.overlayRss.visibility = View.GONE
        }

        // The loads are started after the observers above are registered, and their results arrive
        // through the DAO LiveData.
        model.loadNews()
        model.loadRss()
        model.loadImageNews()

        //check if pin is set
        if (!sharedPreferences.pull("user_pin_set", false)) {
            // finish() takes this screen off the back stack, so leaving PIN setup does not return
            // here.
            startActivity(Intent(this, SetPinActivity::class.java))
            finish()
        }

        binding.buttonAccept.setOnClickListener {
            binding.spinner.visibility = View.VISIBLE
            model.acceptGdpr(true)
        }

        // This observer only shows the overlay; it is hidden by eventGdprAccepted after
        // acceptGdpr(true).
        model.isGdprAccepted.observe(this) { isAccepted ->
            if (!isAccepted) binding.overlayGdpr.visibility = View.VISIBLE
        }

        model.eventGdprAccepted.observe(this) {
            binding.spinner.visibility = View.GONE
            binding.overlayGdpr.visibility = View.GONE
        }

        //send push token to server
        MobileMessaging.getInstance(application.applicationContext).installation.run {
            val token = this.pushRegistrationId
            // No token is there until the messaging service has handed one over.
            if (token != null) model.sendPushToken(token)
        }

        // Notification extras are handled here, and a news id takes precedence over a feed id. Any
        // exception is swallowed, so a failing lookup leaves the screen as it is.
        try {
            if (intent.extras != null) {
                val msgNewsId = intent.getStringExtra("argNewsId")
                val msgRssFeedId = intent.getStringExtra("argRssFeedId")

                if (msgNewsId != null) {
                    logger.info { "Opening news with id: $msgNewsId" }
                    val detailsIntent = Intent(this, NewsDetailsActivity::class.java)
                    detailsIntent.putExtra("newsId", msgNewsId)
                    startActivity(detailsIntent)
                } else if (msgRssFeedId != null) {
                    // The feed overlay opens once the lookup emits a non-null feed.
                    rssDao.getById(msgRssFeedId)!!.observe(this) {
                        if (it != null) showOverlay(rss = it)
                    }
                    logger.info { "Opening feed with id: $msgRssFeedId" }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun showNews(newsList: List<News>, imageNews: ImageNews?, rssList: List<RssFeed>) {
        if (newsList.size > 0) {
            binding.spinner.visibility = View.GONE
        }

        var headers = rssList

        // Only the first feed becomes a header, e.g. 3 feeds give one header row.
        if(headers.size > 1) headers = headers.subList(0, 1)

        // The first call builds the adapter and layout manager; later calls push the new data
        // through the adapter's setters instead.
        if (!this@MainActivity::adapter.isInitialized) {
            adapter = NewsAdapter(this@MainActivity, newsList, headers, imageNews)
            binding.recyclerView.layoutManager = LinearLayoutManager(
                this@MainActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            binding.recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        } else {
            adapter.setHeaderItems(headers)
            adapter.setLatestImageNews(imageNews)
            adapter.setRowItems(newsList)
        }
    }

    fun showOverlay(rss: RssFeed) {
        binding.overlayRss.visibility = View.VISIBLE
        binding.title.text = rss.title
        binding.body.text = rss.body
        // With no date, the label ends after the caption.
        binding.date.text = resources.getString(R.string.news_overlay_date) + ": " + rss.date?.let {
            DateUtil.formatDateTime(
                it
            )
        }.orEmpty()
    }

    override fun onBackPressed() {
        // Back closes an open RSS overlay first and only leaves the screen when no overlay is
        // shown.
        if (binding.overlayRss.visibility == View.VISIBLE)
            binding.overlayRss.visibility = View.GONE
        else
            super.onBackPressed()
    }

    override fun onUserInteraction() {
        // When the check has just launched the PIN screen, the base handler is skipped for this
        // interaction.
        if (checkInteractionTime())
            return
        super.onUserInteraction()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag lets a fresh check run on every return to the screen, e.g. coming back
        // from EnterPinActivity.
        checking = false
        checkInteractionTime()
        viewModel.getProfile()
    }

    fun checkInteractionTime(): Boolean {
        //only if it's not in the process of checking
        if (!checking) {
            checking = true

            // Defaulting to the current time means a missing stamp counts as zero idle time.
            val interactionTime: Long =
                sharedPreferences.pull("interactionTime", System.currentTimeMillis())

            // For example, a stamp 40,000 ms old exceeds 30,000, so with pin_shown false the flag
            // is set and EnterPinActivity opens. The flag blocks a second launch for as long as it
            // stays true.
            if (System.currentTimeMillis() - interactionTime > 30_000 && !sharedPreferences.pull("pin_shown", false)) {
                logger.info { "More than 30s passed since last interaction" }
                sharedPreferences.push("pin_shown", true)
                startActivity(Intent(this, EnterPinActivity::class.java))
                return true
            }
            // Otherwise the stamp is refreshed, so each interaction restarts the 30-second window.
            sharedPreferences.push("interactionTime", System.currentTimeMillis())
            checking = false
        }
        return false
    }
}
