package eu.lorvetro.mportal

import android.view.View
import android.widget.TextView
import eu.lorvetro.mportal.activities.MainActivity
import eu.lorvetro.mportal.activities.NewsDetailsActivity
import eu.lorvetro.mportal.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        val binding = ActivityMainBinding.bind(contentView(activity))
        val news = server.news
        waitUntil("the feed") { activity::class.java.getDeclaredField("adapter").let { it.isAccessible = true; it.get(activity) } != null && activity.adapter.itemCount == news.size + 2 }

        val adapter = activity.adapter
        assertEquals(news.map { it.id }, adapter.rowList.map { it.id })
        assertEquals(server.rss.first().id, adapter.headerList.single().id)
        assertEquals(server.pictures.first().title, adapter.imageNews!!.title)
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
    fun aNewsIdFromANotificationOpensThatNews() {
        signedIn(pin = "12345")
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("argNewsId", server.news[1].id)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewsDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(server.news[1].id, next.getStringExtra("newsId"))
    }
}
