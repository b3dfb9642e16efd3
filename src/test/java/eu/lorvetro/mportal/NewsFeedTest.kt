/*
 * Exercises the news feed in MainActivity: how its adapter puts an RSS header, the server's news
 * and a picture row into one list, the GDPR consent overlay, what taps on rows open,
 * pull-to-refresh, how often refreshes redraw, and intents carrying a news or RSS id. Rows are
 * laid out by scrolling and letting the main looper run, then tapped through the inherited tap
 * helper. The list holds news.size + 2 rows, the two extra ones being the header and the picture
 * row. A refresh is replayed as raw touch events, and two private framework members are reached by
 * reflection to draw the refresh indicator and to count a list's touch listeners.
 */
package eu.lorvetro.mportal

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.activities.MainActivity
import eu.lorvetro.mportal.activities.NewsDetailsActivity
import eu.lorvetro.mportal.activities.PictureActivity
import eu.lorvetro.mportal.adapters.NewsAdapter
import eu.lorvetro.mportal.databinding.ActivityMainBinding
import eu.lorvetro.mportal.server.PortalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.time.Duration
import java.time.ZonedDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsFeedTest : PortalTest() {

    @Test
    fun feedListsTheServersNewsWithRssHeaderAndPictureRowAndAsksForGdprConsent() {
        signedIn(pin = "12345")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding: ActivityMainBinding = screenBinding(activity)
        val news = server.news
        // Two rows beyond the news are the RSS header and the picture row; with four news items
        // the adapter counts six.
        waitUntil("the feed") { binding.recyclerView.adapter?.itemCount == news.size + 2 }

        // rowList keeps the server's order, the header holds only the first RSS item, and the
        // picture row shows the server's first picture.
        val adapter = activity.adapter
        assertEquals(news.map { it.id }, adapter.rowList.map { it.id })
        assertEquals(server.rss.first().id, adapter.headerList.single().id)
        assertEquals(server.pictures.first().title, adapter.imageNews!!.title)
        // Position 1 is the first news row, created with its own view type.
        val holder = adapter.onCreateViewHolder(binding.recyclerView, adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        val first = holder.itemView
        assertEquals(news[0].title, first.findViewById<TextView>(R.id.textViewTitle).text.toString())

        // A new account has not consented yet: the overlay shows, and Accept records it on the server.
        waitUntil("GDPR overlay") { binding.overlayGdpr.visibility == View.VISIBLE }
        binding.buttonAccept.performClick()
        waitUntil("consent stored") { binding.overlayGdpr.visibility == View.GONE }
        assertTrue(server.gdprAccepted)
    }

    @Test
    fun tapsOpenNewsOrPictureTheRssHeaderAndANotificationsRssIdOpenTheOverlay() {
        signedIn(pin = "12345")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding: ActivityMainBinding = screenBinding(activity)
        val news = server.news
        // The header data is awaited too, so row 0 has content when tapped.
        waitUntil("the feed") { binding.recyclerView.adapter?.itemCount == news.size + 2 && activity.adapter.headerList.isNotEmpty() }
        // The consent overlay covers the feed until it is accepted.
        waitUntil("GDPR overlay") { binding.overlayGdpr.visibility == View.VISIBLE }
        tap(binding.buttonAccept)
        waitUntil("consent stored") { binding.overlayGdpr.visibility == View.GONE }

        // Rows: 0 the RSS header, 1-2 news, 3 the picture row, 4.. the rest of the news.
        for ((position, item) in listOf(1 to news[0], 4 to news[2], 5 to news[3])) {
            tap(binding.recyclerView, position)
            // Each tap starts one activity, taken off the shadow's queue before the next tap.
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(NewsDetailsActivity::class.java.name, next.component!!.className)
            assertEquals(item.id, next.getStringExtra("newsId"))
        }
        tap(binding.recyclerView, 3)
        assertEquals(PictureActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The header row opens the RSS overlay in place; back closes it and does not leave the
        // screen.
        tap(binding.recyclerView, 0)
        assertEquals(View.VISIBLE, binding.overlayRss.visibility)
        assertEquals(server.rss.first().title, binding.title.text.toString())
        activity.onBackPressed()
        assertEquals(View.GONE, binding.overlayRss.visibility)
        assertFalse(activity.isFinishing)

        // A notification's RSS id opens the overlay on that item.
        val rss = server.rss[1]
        // A second MainActivity is built with the extra; its overlay is awaited rather than
        // checked right after setup.
        val opened = Robolectric.buildActivity(MainActivity::class.java,
            Intent(activity, MainActivity::class.java).putExtra("argRssFeedId", rss.id)).setup().get()
        val overlay: ActivityMainBinding = screenBinding(opened)
        waitUntil("RSS overlay") { overlay.overlayRss.visibility == View.VISIBLE }
        assertEquals(rss.title, overlay.title.text.toString())
    }

    @Test
    fun pullingTheFeedDownLoadsNewlyPublishedNews() {
        signedIn(pin = "12345")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding: ActivityMainBinding = screenBinding(activity)
        waitUntil("the feed") { binding.recyclerView.adapter?.itemCount == server.news.size + 2 }
        // The fifth news item, dated now, exists only on the server; the feed can learn of it only
        // through the refresh below.
        server.publish(PortalServer.NewsItem("news-5", "Open day", "Families visit the plant on Saturday.", "",
            ZonedDateTime.now()))

        // A finger pulls the list down from its top.
        val list = binding.recyclerView
        // The drag: down at y 10, ten moves 60 px and 20 ms apart up to y 610, then up at 240 ms,
        // so a 600 px pull from the top at the list's horizontal middle.
        val x = list.width / 2f
        val time = SystemClock.uptimeMillis()
        binding.swipeContainer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (step in 1..10) binding.swipeContainer.dispatchTouchEvent(
            MotionEvent.obtain(time, time + step * 20L, MotionEvent.ACTION_MOVE, x, 10f + step * 60, 0))
        binding.swipeContainer.dispatchTouchEvent(MotionEvent.obtain(time, time + 240, MotionEvent.ACTION_UP, x, 610f, 0))
        // The indicator's animation runs as frames are drawn, and its end calls the refresh listener;
        // Robolectric draws no frames, so they are drawn here: the first starts it, the ones after its
        // time end it (an ended animation asks for one frame more).
        val swipe = binding.swipeContainer
        // The indicator is the container's child that is not the list.
        val indicator = (0 until swipe.childCount).map { swipe.getChildAt(it) }.first { it !== list }
        // drawChild is protected in ViewGroup, so it is opened by reflection to draw the indicator
        // as the container would.
        val drawChild = ViewGroup::class.java.getDeclaredMethod("drawChild", Canvas::class.java, View::class.java,
            Long::class.javaPrimitiveType).apply { isAccessible = true }
        // The bitmap of the container's size only gives the drawing a target; its pixels are never
        // read.
        val canvas = Canvas(Bitmap.createBitmap(swipe.width, swipe.height, Bitmap.Config.ARGB_8888))
        drawChild.invoke(swipe, canvas, indicator, SystemClock.uptimeMillis())
        // 500 ms of looper time carries the animation past its end before the next frames are
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        repeat(2) { drawChild.invoke(swipe, canvas, indicator, SystemClock.uptimeMillis()) }
        // The refresh is done when the new item, being the newest, heads rowList.
        waitUntil("the new news") { activity.adapter.rowList.firstOrNull()?.title == "Open day" }
    }

    @Test
    fun refreshesRedrawTheFeedOnceAndTheRssHeaderKeepsOneTapListener() {
        signedIn(pin = "12345")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding: ActivityMainBinding = screenBinding(activity)
        waitUntil("the feed") { binding.recyclerView.adapter?.itemCount == server.news.size + 2 && activity.adapter.headerList.isNotEmpty() }
        // Only whole-list onChanged calls are counted; range notifications go to other observer
        // methods.
        var redraws = 0
        activity.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redraws++ }
        })
        // Returns the redraws one load causes: it resets the counter, notes how many requests the
        // server has logged, runs the load, waits for a successful GET of that path among the
        // later requests plus a first redraw, then waits until a 300 ms pause with the looper
        // idled adds none.
        fun redrawsOf(path: String, load: () -> Unit): Int {
            redraws = 0
            val served = server.requests.size
            load()
            waitUntil("$path served and redrawn") { "GET /api/v1/$path -> 200" in server.requests.drop(served) && redraws > 0 }
            waitUntil("the redraws done") { val seen = redraws; Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle(); seen == redraws }
            return redraws
        }
        // The second RSS load must redraw as often as the first, even after two news loads in
        // between.
        val rssRedraws = redrawsOf("rss-feed") { activity.viewModel.loadRss() }
        repeat(2) { redrawsOf("news") { activity.viewModel.loadNews() } }
        assertEquals(rssRedraws, redrawsOf("rss-feed") { activity.viewModel.loadRss() })

        binding.recyclerView.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Row 0 is laid out as the header, whose own list is checked.
        val header = binding.recyclerView.findViewHolderForAdapterPosition(0) as NewsAdapter.HeaderViewHolder
        // mOnItemTouchListeners is private in RecyclerView; after all the refreshes above, the
        // header's list must hold exactly one item touch listener.
        val listeners = RecyclerView::class.java.getDeclaredField("mOnItemTouchListeners").apply { isAccessible = true }
        assertEquals(1, (listeners.get(header.list) as List<*>).size)
    }

    @Test
    fun aNotificationOfRssPublishedSinceTheLastVisitOpensThatItem() {
        signedIn(pin = "12345")
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val feed: ActivityMainBinding = screenBinding(first)
        waitUntil("the feed") { feed.recyclerView.adapter != null && first.adapter.headerList.isNotEmpty() }
        // rss-9 exists only on the server, published after the first screen loaded, so the second
        // screen has to fetch it to open it.
        server.publish(PortalServer.RssItem("rss-9", "Night shift bus", "A bus now leaves at 22:10.", ZonedDateTime.now()))
        val opened = Robolectric.buildActivity(MainActivity::class.java,
            Intent(first, MainActivity::class.java).putExtra("argRssFeedId", "rss-9")).setup().get()
        val overlay: ActivityMainBinding = screenBinding(opened)
        waitUntil("RSS overlay") { overlay.overlayRss.visibility == View.VISIBLE }
        assertEquals("Night shift bus", overlay.title.text.toString())
    }

    @Test
    fun thePictureScreenOpensBeforeAnyPictureNewsIsStored() {
        signedIn(pin = "12345")
        val activity = Robolectric.buildActivity(PictureActivity::class.java).setup().get()
        var read = false
        // The observer fires once the stored picture news has been read, whatever it holds; the
        // screen must then stay open.
        activity.imageNewsDao.getCurrentImageNews().observe(activity) { read = true }
        waitUntil("the stored picture news read") { read }
        // 200 ms more lets work posted after the read run before the screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(activity.isFinishing)
    }

    /** Scrolls the row into view and taps its middle, as a finger would. */
    private fun tap(list: RecyclerView, position: Int) {
        // A row off screen has no holder until it is scrolled to and laid out.
        list.scrollToPosition(position)
        // The next frame lays the rows out, the RSS header's own list too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The !! fails the test if the row still has no holder after that frame.
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun aNewsIdFromANotificationOpensThatNews() {
        signedIn(pin = "12345")
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("argNewsId", server.news[1].id)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The start is read right after setup with no wait, so the news id extra sends the screen
        // on while it is being created.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewsDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(server.news[1].id, next.getStringExtra("newsId"))
    }
}
