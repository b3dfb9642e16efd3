/*
 * Builds the category, category search, favourites, RSS item and notification screens with the
 * extras each reads, then checks what they list and which screen a tap starts with which extras.
 * The row helper creates and binds a holder with the view type of its position, so rows are read
 * without depending on the list's layout. One test stops the server to show that categories come
 * from the local store. Another opens a Room database by file name and reads its rss table to see
 * an item written back.
 */
package eu.lorvetro.mportal

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import eu.lorvetro.mportal.activities.NewsCategoriesActivity
import eu.lorvetro.mportal.activities.NewsFavoritesActivity
import eu.lorvetro.mportal.activities.NewsSearchActivity
import eu.lorvetro.mportal.activities.RssActivity
import eu.lorvetro.mportal.activities.SmallNewsActivity
import eu.lorvetro.mportal.persistance.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The news screens of the other version of the app, each started with the extras it reads. */
@RunWith(RobolectricTestRunner::class)
class NewsScreensTest : PortalTest() {

    /**
     * An explicit intent for the given screen on the application context, ready for extras.
     */
    private fun intent(activity: Class<*>) = Intent(RuntimeEnvironment.getApplication(), activity)

    /** Binds row [position] of the list and returns its view. */
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        @Suppress("UNCHECKED_CAST")
        val bound = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The position's own view type is used, so an adapter with several row layouts creates the
        // right one.
        val holder = bound.onCreateViewHolder(list, bound.getItemViewType(position))
        bound.onBindViewHolder(holder, position)
        return holder.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun categoriesAreStoredAndOneOpensItsNews() {
        signedIn()
        val activity = Robolectric.buildActivity(NewsCategoriesActivity::class.java).setup().get()
        // When the categories are loaded there is one row per rubric, the spinner is hidden and
        // the header carries the screen title.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the categories") { list.adapter?.itemCount == server.rubrics.size }
        assertEquals(activity.getString(R.string.news_categories_title), text(activity.window.decorView, R.id.header_text))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spinner).visibility)

        val rubric = server.rubrics.first()
        // A tap on the first rubric opens search with its slug as newsTag and its name as
        // newsTagName.
        row(list, 0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewsSearchActivity::class.java.name, next.component!!.className)
        assertEquals(rubric.slug, next.getStringExtra("newsTag"))
        assertEquals(rubric.name, next.getStringExtra("newsTagName"))
    }

    @Test
    fun storedCategoriesShowWhenTheServerIsUnreachable() {
        signedIn()
        // The first screen fills the store; it is destroyed and the server stopped before a second
        // screen starts.
        val first = Robolectric.buildActivity(NewsCategoriesActivity::class.java).setup()
        waitUntil("the categories") { first.get().recyclerAdapter?.itemCount == server.rubrics.size }
        first.destroy()
        server.stop()

        val activity = Robolectric.buildActivity(NewsCategoriesActivity::class.java).setup().get()
        // With the server down, the second screen still lists every rubric by name in the server's
        // order, so they were read from storage.
        waitUntil("the stored categories") { activity.recyclerAdapter?.itemCount == server.rubrics.size }
        assertEquals(server.rubrics.map { it.name }, server.rubrics.indices.map {
            text(row(activity.findViewById(R.id.recycler_view), it), R.id.title) })
    }

    @Test
    fun searchListsTheCategorysNewsUnderItsName() {
        signedIn()
        // The tag selects the news, and the name is shown unchanged as the heading.
        val activity = Robolectric.buildActivity(NewsSearchActivity::class.java,
            intent(NewsSearchActivity::class.java).putExtra("newsTag", "company").putExtra("newsTagName", "Company"))
            .setup().get()
        assertEquals("Company", text(contentView(activity), R.id.newsSearchText))
        val list = activity.findViewById<RecyclerView>(R.id.categoriesContainer)
        // Expected rows: titles of the server's news carrying the company tag, in server order.
        val expected = server.news.filter { "company" in it.tags }.map { it.title }
        waitUntil("the category's news") { list.adapter?.itemCount == expected.size }
        assertEquals(expected, expected.indices.map { text(row(list, it), R.id.textViewTitle) })
    }

    @Test
    fun favoritesListTheUsersFavouriteNews() {
        signedIn()
        val activity = Robolectric.buildActivity(NewsFavoritesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.categoriesContainer)
        // The expected rows are the titles of the server's favoriteNews, in order; the spin_kit
        // loader must be hidden once they show.
        val expected = server.favoriteNews.map { it.title }
        waitUntil("the favourites") { list.adapter?.itemCount == expected.size }
        assertEquals(activity.getString(R.string.news_favorites_title), text(activity.window.decorView, R.id.newsSearchText))
        assertEquals(expected, expected.indices.map { text(row(list, it), R.id.textViewTitle) })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spin_kit).visibility)
    }

    @Test
    fun rssItemShowsItsExtrasIsRefreshedIntoTheStoreAndShares() {
        signedIn()
        val item = server.rss.first()
        // The extras are shown as passed, even where they differ from the server's item.
        val activity = Robolectric.buildActivity(RssActivity::class.java, intent(RssActivity::class.java)
            .putExtra("id", item.id).putExtra("title", "Stored title").putExtra("body", "Stored body")
            .putExtra("date", "03.05.2024 09:00")).setup().get()
        assertEquals("Stored title", text(contentView(activity), R.id.title_text))
        assertEquals("Stored body", text(contentView(activity), R.id.body_text))
        assertEquals("03.05.2024 09:00", text(contentView(activity), R.id.time_text))

        // A second connection to the same database file reads the rss table directly.
        val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "Sample.db").build()
        fun storedTitle() = database.openHelper.readableDatabase.query("SELECT title FROM rss WHERE id = ?", arrayOf(item.id))
            .use { if (it.moveToFirst()) it.getString(0) else null }
        // The stored title turns into the server's, so the screen fetched the item by its id and
        // saved it.
        waitUntil("the refreshed item stored") { storedTitle() == item.title }
        database.close()

        activity.findViewById<View>(R.id.share_button).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("eu.lorvetro.mportal.activities.ShareActivity", next.component!!.className)
        assertEquals(item.id, next.getStringExtra("rssId"))
        // isNews is read with a default of true, so false proves the extra was set.
        assertFalse(next.getBooleanExtra("isNews", true))
    }

    @Test
    fun notificationsAreListedAndOneOpensItsDetails() {
        signedIn()
        val activity = Robolectric.buildActivity(SmallNewsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val notices = server.notices
        waitUntil("the notifications") { list.adapter?.itemCount == notices.size }
        assertEquals(activity.getString(R.string.small_news_title), text(activity.window.decorView, R.id.toolbarTitle))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spin_kit).visibility)

        // Tapping a notification passes its title, its text and the date as the row shows it to
        // the details screen.
        val first = row(list, 0)
        assertEquals(notices[0].title, text(first, R.id.title))
        first.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("eu.lorvetro.mportal.activities.SmallNewsDetailsActivity", next.component!!.className)
        assertEquals(notices[0].title, next.getStringExtra("noti_title"))
        assertEquals(notices[0].text, next.getStringExtra("noti_desc"))
        assertEquals(text(first, R.id.date), next.getStringExtra("noti_date"))
    }
}
