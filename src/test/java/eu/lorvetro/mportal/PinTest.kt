/*
 * Tests for choosing a PIN and for the idle lock that asks for it. setPin signs in, opens the
 * PIN-setting screen and types both fields before tapping go. Its beforeTyping hook runs after the
 * screen is built but before any input, which lets a test stop the server so the request fails.
 * Results are read in three places: server.pin, the stored preferences user_pin_set and user_pin,
 * and the intent the screen started. The lock test shares state between two activities only
 * through preferences: interactionTime, pin_shown and pin_wrong_count.
 */
package eu.lorvetro.mportal

import android.view.View
import eu.lorvetro.mportal.activities.EnterPinActivity
import eu.lorvetro.mportal.activities.MainActivity
import eu.lorvetro.mportal.activities.MenuActivity
import eu.lorvetro.mportal.activities.SetPinActivity
import eu.lorvetro.mportal.databinding.ActivityEnterPinBinding
import eu.lorvetro.mportal.databinding.ActivitySetPinBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PinTest : PortalTest() {

    /**
     * Returns the activity and its binding together, so tests can check both views and finishing.
     */
    private fun setPin(pin: String, again: String, beforeTyping: () -> Unit = {}): Pair<SetPinActivity, ActivitySetPinBinding> {
        signedIn()
        val activity = Robolectric.buildActivity(SetPinActivity::class.java).setup().get()
        val binding = ActivitySetPinBinding.bind(contentView(activity))
        beforeTyping()
        binding.pin.setText(pin)
        binding.pinAgain.setText(again)
        binding.go.performClick()
        return activity to binding
    }

    @Test
    fun matchingPinsAreSentAndOpenTheMainScreen() {
        val (activity, binding) = setPin("12345", "12345")
        // Matching PINs leave the hint INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, binding.pinError.visibility)
        // The PIN request runs off the main thread, so finishing is only seen after waitUntil has
        // idled the looper enough times.
        waitUntil("PIN set") { activity.isFinishing }
        assertEquals("12345", server.pin)
        assertTrue(prefs().pull("user_pin_set", false))
        assertEquals("12345", prefs().pull("user_pin", ""))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun differingPinsShowTheHintAndSendNothing() {
        val (activity, binding) = setPin("12345", "12346")
        assertEquals(View.VISIBLE, binding.pinError.visibility)
        // An always-true condition idles the main looper once for 50 ms, so any posted work runs
        // before the checks that nothing was sent.
        waitUntil("idle") { true }
        assertNull(server.pin)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPinThatCannotBeSentIsReportedAndTheScreenStays() {
        // The server is stopped after the screen exists but before typing, so the tap's request
        // fails.
        val (activity, binding) = setPin("12345", "12345") { server.stop() }
        waitUntil("the failure shown") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.set_pin_failed) }
        assertEquals(View.INVISIBLE, binding.spinner.visibility)
        assertFalse(activity.isFinishing)
        assertFalse(prefs().pull("user_pin_set", false))
    }

    @Test
    fun idleLockOpensOnceAndTakesOnlyTheRightPin() {
        signedIn(pin = "24680")
        // The last interaction is dated 31 seconds back before the menu opens.
        prefs().push("interactionTime", System.currentTimeMillis() - 31_000)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        menu.onUserInteraction()
        menu.onUserInteraction()
        // Two interactions produce one start: the second call finds pin_shown already true, and
        // the null below shows nothing else was queued.
        assertEquals(EnterPinActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        assertNull(shadowOf(menu).nextStartedActivity)
        assertTrue(prefs().pull("pin_shown", false))

        // Robolectric does not launch recorded intents, so the lock screen is built by hand.
        val lock = Robolectric.buildActivity(EnterPinActivity::class.java).setup().get()
        val binding = ActivityEnterPinBinding.bind(contentView(lock))
        val fields = listOf(binding.pin1, binding.pin2, binding.pin3, binding.pin4, binding.pin5)
        "13579".forEachIndexed { i, c -> fields[i].setText(c.toString()) }
        assertEquals(View.VISIBLE, binding.pinError.visibility)
        assertEquals(1, prefs().pull("pin_wrong_count", 0))
        // Back does not leave the lock.
        lock.onBackPressed()
        assertFalse(lock.isFinishing)

        "24680".forEachIndexed { i, c -> fields[i].setText(c.toString()) }
        assertTrue(lock.isFinishing)
        assertFalse(prefs().pull("pin_shown", true))
        assertTrue(System.currentTimeMillis() - prefs().pull("interactionTime", 0L) < 5_000)
    }
}
