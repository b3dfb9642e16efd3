/*
 * Drives the menu and its screens (birthdays, questions, picture upload and profile) in
 * Robolectric against the server held by the PortalTest base, through its signedIn, waitUntil,
 * prefs and contentView helpers. All tests but the menu one sign in first, then build one activity
 * through setup(), act on its view binding with clicks and text, and check both the views and what
 * the server recorded: its request log, stored choices and uploads. Content fed by the server
 * arrives asynchronously, so each check of it waits on a condition first, while effects that
 * follow at once from a click, such as an overlay hiding, are asserted directly.
 */
package eu.lorvetro.mportal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.activities.BirthsdaysActivity
import eu.lorvetro.mportal.activities.LoginActivity
import eu.lorvetro.mportal.activities.MenuActivity
import eu.lorvetro.mportal.activities.ProfileActivity
import eu.lorvetro.mportal.activities.QuestionsActivity
import eu.lorvetro.mportal.activities.SplashActivity
import eu.lorvetro.mportal.activities.TakePhotoActivity
import eu.lorvetro.mportal.databinding.ActivityBirthsdaysBinding
import eu.lorvetro.mportal.databinding.ActivityMenuBinding
import eu.lorvetro.mportal.databinding.ActivityProfileBinding
import eu.lorvetro.mportal.databinding.ActivityQuestionsBinding
import eu.lorvetro.mportal.databinding.ActivityTakePhotoBinding
import eu.lorvetro.mportal.server.PortalServer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MenuScreensTest : PortalTest() {

    /** A row of the list as its adapter binds it. */
    private fun row(list: RecyclerView, position: Int): View {
        // View type 0 is passed whatever the position, so this fits adapters with one row layout;
        // the holder is bound at once, so the view shows that position's data without the list
        // laying it out.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, position) }.itemView
    }

    /**
     * Reads the text of the TextView with that id inside the given row or screen; if the id is not
     * there, findViewById gives null and the call fails.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun menuTilesOpenTheirScreensAndBackCloses() {
        // The menu is built without signing in; its tiles only start activities, which
        // nextStartedActivity reports without running them.
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val binding = ActivityMenuBinding.bind(contentView(menu))
        mapOf(binding.birthdaysButton to BirthsdaysActivity::class.java, binding.questionsButton to QuestionsActivity::class.java,
            binding.nisButton to TakePhotoActivity::class.java).forEach { (tile, screen) ->
            tile.performClick()
            // nextStartedActivity takes the intent off the shadow's queue, so each pass of the
            // loop sees only the start caused by its own click.
            assertEquals(screen.name, shadowOf(menu).nextStartedActivity.component!!.className)
        }
        binding.buttonBack.performClick()
        assertTrue(menu.isFinishing)
    }

    @Test
    fun birthdaysAreListedAndTheFirstVisitAsksWhetherToShowTheUsersOwn() {
        signedIn(throughSignInScreen = true)
        val activity = Robolectric.buildActivity(BirthsdaysActivity::class.java).setup().get()
        val binding = ActivityBirthsdaysBinding.bind(contentView(activity))
        // The list is complete once the adapter counts as many rows as the server has birthdays;
        // rows are read only after that.
        waitUntil("birthdays") { binding.list.adapter?.itemCount == server.birthdays.size }
        assertEquals(server.birthdays[0].name, text(row(binding.list, 0), R.id.name))
        // The dept view carries the job title.
        assertEquals(server.birthdays[0].jobTitle, text(row(binding.list, 0), R.id.dept))

        // With no choice stored yet, the overlay asking whether to show the user's own birthday is
        // up as soon as setup returns.
        assertEquals(View.VISIBLE, binding.overlaySetBirthsday.visibility)
        // No, then Save: the choice goes both to local preferences and to the server, and the
        // overlay hides once saving ends.
        binding.buttonNo.performClick()
        binding.buttonSave.performClick()
        waitUntil("choice saved") { binding.overlaySetBirthsday.visibility == View.GONE }
        // pull falls back to true when the key is missing, so false here proves the choice was
        // written.
        assertFalse(prefs().pull("birthsdayPrivacy", true))
        assertEquals(false, server.showBirthday)
    }

    @Test
    fun aStoredBirthdayChoiceKeepsTheOverlayHidden() {
        signedIn()
        // A value stored under this key before setup keeps the overlay hidden from the start, so
        // no wait is needed.
        prefs().push("birthsdayPrivacy", true)
        val activity = Robolectric.buildActivity(BirthsdaysActivity::class.java).setup().get()
        assertEquals(View.GONE, ActivityBirthsdaysBinding.bind(contentView(activity)).overlaySetBirthsday.visibility)
    }

    @Test
    fun questionsAreListedWithAnswersAndANewOneIsSentAndShown() {
        signedIn()
        val activity = Robolectric.buildActivity(QuestionsActivity::class.java).setup().get()
        val binding: ActivityQuestionsBinding = screenBinding(activity)
        // The server starts with two questions and the first one has an answer, so its answer
        // container shows.
        waitUntil("questions") { binding.list.adapter?.itemCount == 2 }
        val first = row(binding.list, 0)
        assertEquals(server.questions[0].text, text(first, R.id.question))
        assertEquals(server.questions[0].answer!!.text, text(first, R.id.answerQuestion))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.answerContainer).visibility)

        // Cancel hides the new-question overlay without sending anything; New brings it back.
        binding.buttonNew.performClick()
        binding.buttonCancel.performClick()
        assertEquals(View.GONE, binding.overlaySendNew.visibility)
        binding.buttonNew.performClick()
        assertEquals(View.VISIBLE, binding.overlaySendNew.visibility)
        binding.question.setText("Is there parking for bicycles?")
        // Send hides the overlay at once; the list is then reloaded from the server and goes from
        // 2 to 3 rows.
        binding.buttonSend.performClick()
        assertEquals(View.GONE, binding.overlaySendNew.visibility)
        waitUntil("list reloaded") { binding.list.adapter?.itemCount == 3 }
        // The newest question comes first, so the sent one is row 0, and with no answer yet its
        // answer container is hidden.
        val sent = row(binding.list, 0)
        assertEquals("Is there parking for bicycles?", text(sent, R.id.question))
        assertEquals(View.GONE, sent.findViewById<View>(R.id.answerContainer).visibility)
    }

    @Test
    fun anEmptyQuestionIsRefusedWithAMessageAndTheListStays() {
        signedIn()
        val activity = Robolectric.buildActivity(QuestionsActivity::class.java).setup().get()
        val binding: ActivityQuestionsBinding = screenBinding(activity)
        waitUntil("questions") { binding.list.adapter?.itemCount == 2 }
        // Send with the question field left empty still makes a request, and the server answers it
        // with 400.
        binding.buttonNew.performClick()
        binding.buttonSend.performClick()
        waitUntil("refused") { "POST /api/v1/question -> 400" in server.requests }
        waitUntil("the failure shown") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.questions_send_failed) }
        assertNotEquals(View.VISIBLE, binding.spinner.visibility)
        // Nothing was added on the server, and the question list was fetched only once, at start:
        // a failed send triggers no reload.
        assertEquals(2, server.questions.size)
        assertEquals(listOf("GET /api/v1/question -> 200"), server.requests.filter { it.startsWith("GET /api/v1/question") })
    }

    @Test
    fun aPictureFromTheGalleryIsUploadedWithItsText() {
        signedIn()
        // Storage read permission is granted up front, so picking from the gallery needs no
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        val binding = ActivityTakePhotoBinding.bind(contentView(activity))
        // Send before a picture is chosen asks for one.
        binding.buttonActivate.performClick()
        // The refusal is only a toast; the screen stays open.
        assertEquals(activity.getString(R.string.nis_u_slici_error), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Tapping the image opens an action sheet; item 0 leads to the gallery, which is asked for
        // content with ACTION_GET_CONTENT and started for a result.
        binding.image.performClick()
        waitUntil("action sheet") { ShadowAlertDialog.getLatestAlertDialog() != null }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitUntil("gallery opened") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)

        // A temporary file of 3000 bytes is the picked picture; its length is later compared with
        // the size the server received.
        val picture = File.createTempFile("picked", ".jpg").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        // receiveResult hands the file's URI to the pending request the screen started.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        binding.comment.setText("Our new line")
        binding.buttonActivate.performClick()
        // A finished upload shows a success toast and closes the screen; the server keeps the
        // comment text as the picture's title.
        waitUntil("upload done") { activity.isFinishing }
        assertEquals(activity.getString(R.string.photo_upload_success), ShadowToast.getTextOfLatestToast())
        assertEquals("Our new line", server.pictures[0].title)
        assertEquals(picture.length().toInt(), server.pictures[0].sizeBytes)
    }

    @Test
    fun profileShowsTheUserASwitchIsSentAndLogOutLeadsBackToSignIn() {
        signedIn(throughSignInScreen = true)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val binding = ActivityProfileBinding.bind(contentView(activity))
        // The location is awaited last; name, title and the SAP line are read after it, the SAP
        // line being the label string, a space and the number.
        waitUntil("user shown") { binding.textLocation.text.toString() == "Plant 1, Belgrade" }
        assertEquals("Ana Jovanović", binding.textViewName.text.toString())
        assertEquals("Line Operator", binding.textViewTitle.text.toString())
        assertEquals(activity.getString(R.string.profile_sap) + " " + SAP, binding.textViewSapNumber.text.toString())

        // One switch tap sends the whole notification setting: receiving on, news on, posts off.
        binding.privacyNewsSwitch.performClick()
        waitUntil("notifications sent") { server.notifications == PortalServer.Notifications(receive = true, news = true, posts = false) }

        // Log out clears the logged_in preference and the stored user, then starts the splash
        // screen and finishes this one.
        binding.buttonLogout.performClick()
        waitUntil("logged out") { activity.isFinishing }
        assertFalse(prefs().exists("logged_in"))
        // Maps a found user to true and any error to false; subscribed on the io scheduler so the
        // blocking read does not run on the test's main thread.
        assertFalse(activity.userDao.getCurrentUserSingle().map { true }.onErrorReturnItem(false).subscribeOn(Schedulers.io()).blockingGet())
        val splashIntent = shadowOf(activity).nextStartedActivity
        // Built from the intent that logout started, the splash screen finds nothing stored and
        // routes on to sign-in.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        waitUntil("routed") { splash.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
