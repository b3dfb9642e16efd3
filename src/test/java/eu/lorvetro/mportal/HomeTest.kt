/*
 * Robolectric tests of the home screen: its four bottom-navigation tabs, the extras read at start,
 * its RxBus subscription across lifecycle steps, the mandatory-version check and the answers
 * screen. tab returns the fragment now in R.id.frame. lines reads the text of each child of that
 * fragment's items container, so each tab is compared as a list of strings. One test uses
 * reflection on RxBus and PublishSubject to count live subscribers.
 */
package eu.lorvetro.mportal

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import eu.lorvetro.mportal.activities.AnswersActivity
import eu.lorvetro.mportal.activities.EnterPinActivity
import eu.lorvetro.mportal.activities.HomeActivity
import eu.lorvetro.mportal.activities.NewsDetailsActivity
import eu.lorvetro.mportal.dto.AnswerDto
import eu.lorvetro.mportal.dto.QuestionDto
import fragments.ArticleFragment
import fragments.FeedFragment
import fragments.ProfileFragment
import fragments.ReaderFragment
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rs.digitalworx.takt.events.RxBus

@RunWith(RobolectricTestRunner::class)
class HomeTest : PortalTest() {

    /**
     * Whatever fragment sits in the frame must extend BaseFragment, or the cast fails.
     */
    private fun tab(activity: HomeActivity) = activity.supportFragmentManager.findFragmentById(R.id.frame) as BaseFragment

    /**
     * Every child of items must be a TextView, because each child is cast before its text is read.
     */
    private fun lines(fragment: BaseFragment) =
        (0 until fragment.binding.items.childCount).map { (fragment.binding.items.getChildAt(it) as TextView).text.toString() }

    @Test
    fun theFourTabsShowNewsRssPictureNewsAndTheProfileAndBackClosesTheArticleFirst() {
        signedIn(pin = "12345", throughSignInScreen = true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
        // Every tab shows its word, not only the selected one.
        fun shownTexts(view: View): List<String> = when {
            // A hidden view drops its whole subtree, so only labels actually on screen are
            // collected. Visible views that hold no text add nothing.
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The expected labels follow the tab order: news, RSS feed, reader, profile.
        assertEquals(listOf(R.string.home_news, R.string.home_rss_feed, R.string.home_reader, R.string.home_profile).map { activity.getString(it) },
            shownTexts(nav))

        waitUntil("the news") { lines(tab(activity)).size == server.news.size }
        val article = tab(activity) as ArticleFragment
        assertEquals(server.news.map { it.title }, lines(article))
        // Tapping the first news item shows the overlay. Back then hides it rather than finishing
        // the activity.
        article.binding.items.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, article.binding.overlay.visibility)
        activity.onBackPressed()
        assertEquals(View.GONE, article.binding.overlay.visibility)
        assertTrue(!activity.isFinishing)

        nav.selectedItemId = R.id.rss_feed
        // Both the fragment type and its lines are polled together, since neither is checked only
        // once after the tab changes.
        waitUntil("the RSS titles") { tab(activity) is FeedFragment && lines(tab(activity)) == server.rss.map { it.title } }
        nav.selectedItemId = R.id.reader
        // The reader tab shows a single line that begins with the first picture's title.
        waitUntil("the picture news") { tab(activity) is ReaderFragment && lines(tab(activity)).single().startsWith(server.pictures.first().title) }
        nav.selectedItemId = R.id.profile
        waitUntil("the profile") {
            // Profile lines come in a fixed order: name, role, email, phone, location. PHONE is a
            // shared constant.
            tab(activity) is ProfileFragment && lines(tab(activity)) == listOf("Ana Jovanović", "Line Operator", "ana.jovanovic@lorvetro.example", PHONE, "Plant 1, Belgrade")
        }
    }

    @Test
    fun aNewsIdExtraOpensThatNewsAndASetPinIsAskedFor() {
        signedIn(pin = "12345")
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("argNewsId", server.news[1].id)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Started last, so it comes out first.
        assertEquals(EnterPinActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // After the PIN screen, the next started activity opens the news item, and the extra's id
        // must be the second news item's id.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(NewsDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(server.news[1].id, opened.getStringExtra("newsId"))
    }

    @Test
    fun eachResumeKeepsOneBusSubscriptionAndClosingReleasesIt() {
        signedIn(pin = "12345")
        // publisher is static, hence get(null). The subject keeps its subscribers as an array
        // inside an AtomicReference, and that array's length is the live subscriber count.
        val subject = RxBus::class.java.getDeclaredField("publisher").apply { isAccessible = true }.get(null)
        val subscribers = PublishSubject::class.java.getDeclaredField("subscribers").apply { isAccessible = true }
        fun busSubscriptions() = (subscribers.get(subject) as AtomicReference<*>).get().let { java.lang.reflect.Array.getLength(it) }
        // Counts are compared with the value before the screen starts, not with zero.
        val before = busSubscriptions()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // setup already resumed once, so this makes three resumes in all. If a pause did not
        // release what a resume added, the count would be before + 3 instead of before + 1.
        home.pause().resume().pause().resume()
        assertEquals(before + 1, busSubscriptions())
        // Going through pause, stop and destroy must bring the count back to where it was before
        // the screen started.
        home.pause().stop().destroy()
        assertEquals(before, busSubscriptions())
    }

    @Test
    fun aVersionOlderThanTheMandatoryOneClosesHome() {
        signedIn(pin = "12345")
        // One above this build's version code makes the app older than the mandatory version, so
        // home must finish.
        server.androidVersionCodeMandatory = BuildConfig.VERSION_CODE + 1
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil("home closed") { activity.isFinishing }
    }

    @Test
    fun theAnswersOfAQuestionAreListed() {
        // Picks the first question that has an answer; the double-bang below relies on that.
        val question = server.questions.first { it.answer != null }
        val answer = question.answer!!
        val dto = QuestionDto(null, question.author, null, question.text, AnswerDto(null, answer.author, null, answer.text))
        val intent = Intent(RuntimeEnvironment.getApplication(), AnswersActivity::class.java).putExtra("question", dto)
        val activity = Robolectric.buildActivity(AnswersActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // An explicit measure and layout in a 1000 by 2000 area lets the list lay out its
        // children, so getChildAt(0) has a view to read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(answer.text, list.getChildAt(0).findViewById<TextView>(R.id.answerText).text.toString())
        activity.findViewById<View>(R.id.button).performClick()
        // The button closes the answers screen.
        assertTrue(activity.isFinishing)
    }
}
