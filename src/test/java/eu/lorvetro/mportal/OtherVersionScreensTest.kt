package eu.lorvetro.mportal

import android.content.Intent
import android.widget.TextView
import eu.lorvetro.mportal.activities.ActionDoneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screens from the other version of the app, each started with the extras it reads. */
@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest : PortalTest() {

    private fun intent(activity: Class<*>) = Intent(RuntimeEnvironment.getApplication(), activity)

    @Test
    fun actionDoneShowsItsTextsAndContinueClosesIt() {
        val activity = Robolectric.buildActivity(ActionDoneActivity::class.java,
            intent(ActionDoneActivity::class.java).putExtra("text", "Request sent").putExtra("text_action", "Back to work"))
            .setup().get()
        assertEquals("Request sent", activity.findViewById<TextView>(R.id.textTop).text.toString())
        assertEquals("Back to work", activity.findViewById<TextView>(R.id.textAction).text.toString())
        activity.findViewById<android.view.View>(R.id.buttonContinue).performClick()
        assertTrue(activity.isFinishing)
    }
}
