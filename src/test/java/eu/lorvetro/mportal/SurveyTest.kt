/*
 * Tests for the survey screen. The screen shows a RecyclerView of questions and swaps it for a
 * report adapter once answers are sent, or at once if this account answered before. Rows are read
 * by child index, so the tall screen qualifier keeps all three rows attached. The report counts
 * include answers the server already holds. The worked numbers in the assertions trace how this
 * account's answer adds to those counts.
 */
package eu.lorvetro.mportal

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.activities.SurveyActivity
import eu.lorvetro.mportal.adapters.SurveyQuestionsAdapter
import eu.lorvetro.mportal.adapters.SurveyReportAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * At a height of 1200dp all three rows are laid out, so getChildAt(row) matches the adapter
 * position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SurveyTest : PortalTest() {

    private fun open(): Pair<SurveyActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(SurveyActivity::class.java).setup().get()
        return activity to activity.findViewById(R.id.recycler_view)
    }

    /**
     * getChildAt indexes only attached rows, which equal positions only while none is scrolled
     * off.
     */
    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun answersSentFromTheScreenAreKeptAndItsReportCountsThem() {
        signedIn(pin = "12345")
        val (activity, list) = open()
        // Waits for both the question adapter and three bound rows, because the adapter is set
        // before its rows are laid out.
        waitUntil("the questions") { list.adapter is SurveyQuestionsAdapter && list.childCount == 3 }
        assertEquals("Canteen and trainings", activity.findViewById<TextView>(R.id.surveyTitle).text.toString())
        assertEquals("How do you like the new canteen menu?", list.text(0, R.id.questionText))
        // The first single-choice option is "Good", as the stored answer below shows.
        list.getChildAt(0).findViewById<ViewGroup>(R.id.singleOptions).getChildAt(0).performClick()
        val trainings = list.getChildAt(1).findViewById<ViewGroup>(R.id.multipleOptions)
        // Options 0 and 2 are "Safety" and "Forklift".
        trainings.getChildAt(0).performClick()
        trainings.getChildAt(2).performClick()
        list.getChildAt(2).findViewById<TextView>(R.id.textAnswer).text = "Hot meals on the night shift"
        activity.findViewById<View>(R.id.surveyButton).performClick()

        waitUntil("the report") { list.adapter is SurveyReportAdapter && list.childCount == 3 }
        // The server keeps answers per user id, keyed by question id, with multiple choices in tap
        // order.
        assertEquals(mapOf("sq-1" to listOf("Good"), "sq-2" to listOf("Safety", "Forklift"),
            "sq-3" to listOf("Hot meals on the night shift")), server.surveyResponses[server.userId])
        // Counts add this account's answer to the server's: "Good" goes from 1 to 2, and "Safety"
        // to 3 while "First aid" stays 1.
        assertEquals("Good: 2\nAverage: 1", list.text(0, R.id.reportAnswers))
        assertEquals("Safety: 3\nFirst aid: 1\nForklift: 1", list.text(1, R.id.reportAnswers))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.surveyButton).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spin_kit).visibility)
    }

    @Test
    fun aSurveyAnsweredBeforeOpensOnItsReport() {
        signedIn(pin = "12345")
        val answers = """{"answers":[{"questionId":"sq-1","answer":["Poor"]},""" +
            """{"questionId":"sq-2","answer":["First aid"]},{"questionId":"sq-3","answer":["Earlier buses"]}]}"""
        // Posting straight to the server before the screen opens makes the account count as
        // answered.
        post("survey/survey-1/answers", answers)
        val (activity, list) = open()
        waitUntil("the report") { list.adapter is SurveyReportAdapter && list.childCount == 3 }
        assertEquals("Which trainings would you join?", list.text(1, R.id.reportQuestion))
        // The same base counts with "Poor" added once: Good 1, Average 1, Poor 1; "First aid"
        // rises from 1 to 2.
        assertEquals("Good: 1\nAverage: 1\nPoor: 1", list.text(0, R.id.reportAnswers))
        assertEquals("Safety: 2\nFirst aid: 2", list.text(1, R.id.reportAnswers))
        assertEquals("Longer breaks: 1\nMore parking: 1\nEarlier buses: 1", list.text(2, R.id.reportAnswers))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.surveyButton).visibility)
    }

    @Test
    fun aFailedLoadIsToldAndStopsTheSpinner() {
        signedIn(pin = "12345")
        // With the server down before opening, loading fails, so no adapter is ever set and the
        // send button stays hidden.
        server.stop()
        val (activity, list) = open()
        waitUntil("the failure") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.survey_failed) }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spin_kit).visibility)
        assertNull(list.adapter)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.surveyButton).visibility)
    }
}
