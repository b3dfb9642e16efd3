/*
 * Robolectric tests for several single-purpose screens, each built through setup() with the intent
 * extras it reads. Each test then reads views by id, clicks them, and checks one of three things:
 * the texts shown, that the screen is finishing, or the intent it started, which the activity's
 * shadow records. Tests that wait on background work, the stored RSS item and the PDF download,
 * use waitUntil to drive the main looper. Those tests also use the server and preferences that
 * PortalTest sets up for each test.
 */
package eu.lorvetro.mportal

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.widget.TextView
import eu.lorvetro.mportal.activities.ActionDoneActivity
import eu.lorvetro.mportal.activities.CongratulationActivity
import eu.lorvetro.mportal.activities.EnterPinActivity
import eu.lorvetro.mportal.activities.MobileAppsActivity
import eu.lorvetro.mportal.activities.SmallNewsDetailsActivity
import eu.lorvetro.mportal.activities.WebViewActivity
import eu.lorvetro.mportal.persistance.user.RssFeed
import eu.lorvetro.mportal.util.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/** The screens from the other version of the app, each started with the extras it reads. */
@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest : PortalTest() {

    /**
     * Builds an explicit intent from the application context, so it can be made before any
     * activity exists.
     */
    private fun intent(activity: Class<*>) = Intent(RuntimeEnvironment.getApplication(), activity)

    /**
     * Reads the shown text of a TextView by id; it throws if the screen's layout has no view of
     * that id.
     */
    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun actionDoneShowsItsTextsAndContinueClosesIt() {
        // Passing the intent to buildActivity makes getIntent() return these extras already in
        // onCreate, before setup() runs the screen on to resumed.
        val activity = Robolectric.buildActivity(ActionDoneActivity::class.java,
            intent(ActionDoneActivity::class.java).putExtra("text", "Request sent").putExtra("text_action", "Back to work"))
            .setup().get()
        assertEquals("Request sent", text(activity, R.id.textTop))
        assertEquals("Back to work", text(activity, R.id.textAction))
        activity.findViewById<android.view.View>(R.id.buttonContinue).performClick()
        // isFinishing only turns true once the click handler has called finish().
        assertTrue(activity.isFinishing)
    }

    @Test
    fun congratulationShowsItsTextAndContinueClosesIt() {
        // No extras are given, so the checked text comes from the screen's own layout or
        // resources.
        val activity = Robolectric.buildActivity(CongratulationActivity::class.java).setup().get()
        assertEquals("Congratulations!", text(activity, R.id.congratulationText))
        activity.findViewById<android.view.View>(R.id.continueButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun smallNewsDetailsShowsTheNotificationAndBackClosesIt() {
        // The three notification extras are shown exactly as passed, and the date string is not
        // reformatted.
        val activity = Robolectric.buildActivity(SmallNewsDetailsActivity::class.java,
            intent(SmallNewsDetailsActivity::class.java).putExtra("noti_title", "Shift change")
                .putExtra("noti_desc", "Night shift starts at 22:00.").putExtra("noti_date", "06.05.2024 09:00"))
            .setup().get()
        assertEquals("Shift change", text(activity, R.id.title_text))
        assertEquals("Night shift starts at 22:00.", text(activity, R.id.descriptionText))
        assertEquals("06.05.2024 09:00", text(activity, R.id.dateText))
        activity.findViewById<android.view.View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun smallNewsDetailsShowsTheStoredRssItemOnceItIsStored() {
        // Only the id is passed, and no row exists yet, so the screen opens with nothing to show.
        val activity = Robolectric.buildActivity(SmallNewsDetailsActivity::class.java,
            intent(SmallNewsDetailsActivity::class.java).putExtra("rssId", "rss-7")).setup().get()
        val date = ZonedDateTime.of(2024, 5, 3, 7, 0, 0, 0, ZoneOffset.UTC)
        // The insert runs on its own thread and is joined, so the row exists before the wait below
        // starts.
        Thread { activity.rssDao.insert(RssFeed("rss-7", "Plant open day", "Families are welcome on Saturday.", date)) }
            .apply { start(); join() }
        // The title can only change once the screen's lookup by "rss-7" delivers the row inserted
        // after it opened.
        waitUntil("the RSS item") { text(activity, R.id.title_text) == "Plant open day" }
        assertEquals("Families are welcome on Saturday.", text(activity, R.id.descriptionText))
        // The stored date is shown through DateUtil.formatDateTime, so the expected text comes
        // from the same call rather than a fixed string.
        assertEquals(DateUtil.formatDateTime(date), text(activity, R.id.dateText))
    }

    @Test
    fun mobileAppsOpensAnInstalledAppElseItsStorePage() {
        val activity = Robolectric.buildActivity(MobileAppsActivity::class.java).setup().get()
        // Registering a launcher activity for this package makes the package manager report it as
        // launchable; the package behind third_layout gets none.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("eu.lorvetro.first")
        shadowOf(activity.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "eu.lorvetro.first"; name = "eu.lorvetro.first.Start" }
        })
        activity.findViewById<android.view.View>(R.id.first_layout).performClick()
        // nextStartedActivity removes and returns the oldest recorded intent, so each check sees
        // only the start caused by the click before it.
        assertEquals("eu.lorvetro.first.Start", shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<android.view.View>(R.id.third_layout).performClick()
        // With no launcher registered for it, the click falls back to a view intent for the store
        // page of that package.
        assertEquals("https://play.google.com/store/apps/details?id=eu.lorvetro.third",
            shadowOf(activity).nextStartedActivity.data.toString())
        activity.findViewById<android.view.View>(R.id.button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mobileAppsAsksForThePinOnlyAfter45IdleSeconds() {
        // Stores a PIN in user_pin_set and user_pin, so the idle check has a PIN to ask for.
        signedIn(pin = "24680")
        val activity = Robolectric.buildActivity(MobileAppsActivity::class.java).setup().get()
        // At 31 seconds without interaction this screen starts nothing, while PinTest shows the
        // menu screen locking at the same age.
        prefs().push("interactionTime", System.currentTimeMillis() - 31_000)
        activity.onUserInteraction()
        assertNull(shadowOf(activity).nextStartedActivity)
        // At 46 seconds the same call starts the PIN screen.
        prefs().push("interactionTime", System.currentTimeMillis() - 46_000)
        activity.onUserInteraction()
        assertEquals(EnterPinActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun webViewDownloadsThePdfWithSpacesEncodedAndHandsItToThePdfView() {
        // The file name holds spaces, and the wait below expects them sent as %20 under /api/v1/.
        val url = System.getProperty("mportal.api.url") + "files/Safety rules 2024.pdf"
        val activity = Robolectric.buildActivity(WebViewActivity::class.java,
            intent(WebViewActivity::class.java).putExtra("pdfUrl", url)).setup().get()
        waitUntil("the PDF download") { "GET /api/v1/files/Safety%20rules%202024.pdf -> 200" in server.requests }
        // PDFView decodes through pdfium's native library, built for Android only: Robolectric stops there.
        waitUntil("PDFView's decoding") { ShadowLog.getLogsForTag("PDFView").any { it.msg == "load pdf error" } }
        // An UnsatisfiedLinkError in the view's load error shows the downloaded file got as far as
        // native decoding.
        assertTrue(ShadowLog.getLogsForTag("PDFView").first { it.msg == "load pdf error" }.throwable is UnsatisfiedLinkError)
        activity.findViewById<android.view.View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
