/*
 * Robolectric tests of the PIN change screen, where each PIN is typed one digit per field.
 * changePin signs in with PIN 12345 and opens the screen. It then types three rows, finding each
 * field at run time by the name pin<Row><n>, with n counted from 1. The tests then check the PIN
 * the server holds, the stored user_pin preference, toasts, focus and the spinner.
 */
package eu.lorvetro.mportal

import android.view.View
import android.widget.EditText
import android.widget.TextView
import eu.lorvetro.mportal.activities.ChangePinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangePinTest : PortalTest() {

    /** Types the three rows, the confirmation last unless [confirmFirst]; its last digit then submits. */
    private fun changePin(current: String, new: String, confirm: String, confirmFirst: Boolean = false): ChangePinActivity {
        signedIn(pin = "12345")
        val activity = Robolectric.buildActivity(ChangePinActivity::class.java).setup().get()
        // The row order decides which row gets the last digit. With confirmFirst, New is typed
        // last, and the first test expects no PATCH until submit is pressed.
        val rows = if (confirmFirst) listOf("Current" to current, "Confirm" to confirm, "New" to new)
            else listOf("Current" to current, "New" to new, "Confirm" to confirm)
        for ((row, digits) in rows) digits.forEachIndexed { i, digit ->
            val id = activity.resources.getIdentifier("pin$row${i + 1}", "id", activity.packageName)
            activity.findViewById<EditText>(id).setText(digit.toString())
        }
        return activity
    }

    @Test
    fun submitSendsAChangeTheServerAcceptsAndItBecomesThePinTheLockScreenChecks() {
        val activity = changePin("12345", "54321", "54321", confirmFirst = true)
        assertTrue(activity.findViewById<View>(R.id.pinConfirm1).hasFocus())
        assertFalse(server.requests.any { it.startsWith("PATCH /api/v1/pin") })
        activity.findViewById<View>(R.id.submitButton).performClick()
        // Finishing marks a completed change; by then the new PIN must be both on the server and
        // under user_pin in preferences.
        waitUntil("the change") { activity.isFinishing }
        assertEquals("54321", server.pin)
        assertEquals("54321", prefs().pull("user_pin", ""))
        assertEquals(activity.getString(R.string.change_pin_done), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theLastDigitSubmitsAndAWrongCurrentPinIsRefusedAndShown() {
        // No button is pressed: Confirm's last digit is typed last, and that alone must send the
        // request that the server refuses.
        val activity = changePin("11111", "54321", "54321")
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.change_pin_failed) }
        assertFalse(activity.isFinishing)
        // A refused change leaves the server's PIN at the signed-in 12345, and the activity stays
        // open.
        assertEquals("12345", server.pin)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spin_kit).visibility)
    }

    @Test
    fun aDifferentConfirmationShowsTheHintAndSendsNothing() {
        // Confirm differs from New only in its last digit. The mismatch hint appears, and even an
        // explicit submit sends no PATCH and shows no spinner.
        val activity = changePin("12345", "54321", "54322")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.matchIndicator).visibility)
        assertEquals(activity.getString(R.string.pin_match_hint), activity.findViewById<TextView>(R.id.matchText).text.toString())
        activity.findViewById<View>(R.id.submitButton).performClick()
        assertFalse(server.requests.any { it.startsWith("PATCH /api/v1/pin") })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spin_kit).visibility)
    }
}
