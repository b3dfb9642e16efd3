/*
 * Robolectric tests of the conversation list, a single conversation and the share screen, checked
 * against server.conversations and server.contacts. Helpers start activities with explicit intents
 * and wait for an adapter count. They then create and bind view holders by hand to read their
 * typed fields. share signs in and opens ShareActivity for a news id flagged with isNews, and
 * returns once every contact is listed. chooseNikola then taps the contact at position 2. Many
 * expectations are fixed names and texts that the server's data must contain.
 */
package eu.lorvetro.mportal

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.activities.ActionDoneActivity
import eu.lorvetro.mportal.activities.ChatActivity
import eu.lorvetro.mportal.activities.ChatDetailsActivity
import eu.lorvetro.mportal.activities.ShareActivity
import eu.lorvetro.mportal.adapters.ContactAdapter
import eu.lorvetro.mportal.adapters.ConversationAdapter
import eu.lorvetro.mportal.adapters.ConversationMessageAdapter
import eu.lorvetro.mportal.dto.ConversationDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The chat screens and sharing a news item with a colleague, against the server's conversations. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : PortalTest() {

    private fun intent(activity: Class<*>) = Intent(RuntimeEnvironment.getApplication(), activity)

    /**
     * Each call binds a fresh holder, so calling it again after an update reads the adapter's
     * current row at that position.
     */
    private fun conversationRow(list: RecyclerView, position: Int) = (list.adapter as ConversationAdapter).let { adapter ->
        adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, position) }
    }

    private fun share(newsId: String): ShareActivity {
        signedIn(pin = "12345")
        val activity = Robolectric.buildActivity(ShareActivity::class.java,
            intent(ShareActivity::class.java).putExtra("newsId", newsId).putExtra("isNews", true)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The list counts as filled when its size equals the number of contacts on the server.
        waitUntil("the colleagues") { list.adapter?.itemCount == server.contacts.size }
        return activity
    }

    private fun chooseNikola(activity: ShareActivity) {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as ContactAdapter
        val row = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, 2) }
        // Checking the name first makes sure the tap below goes to the intended contact and not
        // just whoever sits at position 2.
        assertEquals("Nikola Ilić", row.name.text.toString())
        row.itemView.performClick()
    }

    @Test
    fun theConversationsAreListedAndARowOpensItsConversation() {
        signedIn(pin = "12345")
        val activity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.messageList)
        // Exactly two conversations are expected before any row is read.
        waitUntil("the conversations") { list.adapter?.itemCount == 2 }
        val row = conversationRow(list, 0)
        assertEquals("Milan Petrović", row.name.text.toString())
        assertEquals("Thanks, see you there!", row.lastMessage.text.toString())
        assertEquals("1", row.unreadCount.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spin_kit).visibility)

        row.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChatDetailsActivity::class.java.name, next.component!!.className)
        // The tap passes both the conversation id and its display name as extras.
        assertEquals("conv-1", next.getStringExtra("conversationId"))
        assertEquals("Milan Petrović", next.getStringExtra("conversationName"))
    }

    @Test
    fun textTypedAfterASwipeGoesToThatConversation() {
        signedIn(pin = "12345")
        val activity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.messageList)
        waitUntil("the conversations") { list.adapter?.itemCount == 2 }
        // writeTo is called directly instead of making a swipe gesture. The list element is cast
        // to ConversationDto for that call.
        activity.writeTo(activity.conversations[1] as ConversationDto)
        assertEquals("Writing to Jelena Marković", activity.findViewById<TextView>(R.id.hintView).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.hintView).visibility)

        val input = activity.findViewById<EditText>(R.id.messageInput)
        input.setText("Thanks for the article")
        activity.findViewById<View>(R.id.sendButton).performClick()
        // After sending, the conversation written to moves to position 0 with the new text as its
        // last message. The server's conv-2 stores it, and the input is cleared.
        waitUntil("the conversation updated") { conversationRow(list, 0).lastMessage.text.toString() == "Thanks for the article" }
        assertEquals("Jelena Marković", conversationRow(list, 0).name.text.toString())
        assertEquals("Thanks for the article", server.conversations.first { it.id == "conv-2" }.messages.last().content)
        assertEquals("", input.text.toString())
    }

    @Test
    fun aConversationShowsItsMessagesAndOneWrittenThere() {
        signedIn(pin = "12345")
        val activity = Robolectric.buildActivity(ChatDetailsActivity::class.java, intent(ChatDetailsActivity::class.java)
            .putExtra("conversationId", "conv-1").putExtra("conversationName", "Milan Petrović")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun row(position: Int) = (list.adapter as ConversationMessageAdapter).let { adapter ->
            adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, position) }
        }
        // Both conditions must hold at once: three message rows and two members.
        waitUntil("the messages and participants") { list.adapter?.itemCount == 3 && activity.members.size == 2 }
        assertEquals("Milan Petrović", activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals("2", activity.findViewById<TextView>(R.id.participantsCount).text.toString())
        assertEquals("Milan Petrović", row(0).sender.text.toString())
        assertEquals("Are you coming to the safety training?", row(0).content.text.toString())
        assertEquals("Ana Jovanović", row(1).sender.text.toString())
        // A shared-news message is shown as "Shared news: " followed by the news title.
        assertEquals("Shared news: Safety week starts on Monday", row(1).content.text.toString())

        val input = activity.findViewById<EditText>(R.id.searchText)
        input.setText("Count me in")
        // On this screen the options button sends the typed text. The input is empty right away,
        // and the wait then expects a fourth row with that text from the signed-in user.
        activity.findViewById<View>(R.id.optionsButton).performClick()
        assertEquals("", input.text.toString())
        waitUntil("the message in the conversation") { list.adapter?.itemCount == 4 }
        assertEquals("Count me in", row(3).content.text.toString())
        assertEquals("Ana Jovanović", row(3).sender.text.toString())
    }

    @Test
    fun backClosesTheMenuPanelBeforeTheScreen() {
        signedIn(pin = "12345")
        val activity = Robolectric.buildActivity(ChatDetailsActivity::class.java, intent(ChatDetailsActivity::class.java)
            .putExtra("conversationId", "conv-2")).setup().get()
        val menu = activity.findViewById<View>(R.id.menuLayout)
        activity.findViewById<View>(R.id.menuButton).performClick()
        assertEquals(View.VISIBLE, menu.visibility)
        // The first back press only hides the open menu panel and keeps the activity. The second
        // press finishes it.
        activity.onBackPressed()
        assertEquals(View.GONE, menu.visibility)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun choosingAColleagueSharesTheNewsIntoTheirConversation() {
        val activity = share("news-2")
        chooseNikola(activity)
        // Finishing marks the share done. The next started screen is ActionDoneActivity, with
        // share_done under the text extra.
        waitUntil("the share") { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ActionDoneActivity::class.java.name, next.component!!.className)
        assertEquals(activity.getString(R.string.share_done), next.getStringExtra("text"))
        // Exactly one server conversation may include u-nikola, and it must hold exactly one
        // message: the shared news of type SharedNews carrying news-2.
        val shared = server.conversations.single { "u-nikola" in it.participants }.messages.single()
        assertEquals("SharedNews", shared.type)
        assertEquals("news-2", shared.sharedNewsId)
    }

    @Test
    fun aShareTheServerRefusesIsReportedAndTheScreenStays() {
        // The server refuses a share of news-404. The screen reports share_failed, stays open and
        // hides its spinner.
        val activity = share("news-404")
        chooseNikola(activity)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.share_failed) }
        assertFalse(activity.isFinishing)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spin_kit).visibility)
    }

    @Test
    fun aSearchNobodyMatchesEmptiesTheList() {
        val activity = share("news-2")
        // No contact matches this text, so the filtered list must shrink to zero rows.
        activity.findViewById<EditText>(R.id.searchText).setText("Zoran")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the empty result") { list.adapter?.itemCount == 0 }
    }
}
