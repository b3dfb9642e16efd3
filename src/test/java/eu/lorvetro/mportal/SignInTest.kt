/*
 * Tests for the sign-in screen's three steps: credentials, activation code, then the GDPR overlay.
 * signIn fills the form and taps the button, and each later step waits until the matching overlay
 * becomes visible. The activation code is read from server.lastActivationCode, since no other path
 * to it is used. Checks cover the server's state, the stored token and logged_in flag, and the
 * next started screen.
 */
package eu.lorvetro.mportal

import android.view.View
import eu.lorvetro.mportal.activities.LoginActivity
import eu.lorvetro.mportal.activities.MainActivity
import eu.lorvetro.mportal.databinding.ActivityLoginBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest : PortalTest() {

    /**
     * Binding again on each call finds the same views, since it binds the content root.
     */
    private fun binding(activity: LoginActivity) = ActivityLoginBinding.bind(contentView(activity))

    @Test
    fun signInActivateAndAcceptGdprOpensTheMainScreen() {
        val activity = signIn()
        val binding = binding(activity)
        // The sign-in request runs off the main thread, so the overlay only shows after the looper
        // handles its reply.
        waitUntil("activation overlay") { binding.overlayActivation.visibility == View.VISIBLE }

        binding.editTextActivationCode.setText(server.lastActivationCode)
        binding.buttonActivate.performClick()
        waitUntil("GDPR overlay") { binding.overlayGdpr.visibility == View.VISIBLE }
        // The token is stored at activation, before GDPR is accepted; logged_in is checked only
        // after accepting.
        assertEquals(server.currentToken, prefs().pull("token", ""))

        binding.buttonAccept.performClick()
        waitUntil("main screen") { activity.isFinishing }
        assertTrue(server.gdprAccepted)
        assertTrue(prefs().pull("logged_in", false))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongCredentialsShowTheError() {
        val activity = signIn(idCode = "9999999")
        // Any toast ends the wait, and its text is checked separately, so a wrong message fails
        // the assertion rather than timing out.
        waitUntil("error toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.error_login_bad_credentials), ShadowToast.getTextOfLatestToast())
        assertTrue(binding(activity).buttonLogin.isEnabled)
        assertEquals(View.GONE, binding(activity).overlayActivation.visibility)
    }

    @Test
    fun wrongActivationCodeKeepsTheUserOnTheActivationOverlay() {
        val activity = signIn()
        val binding = binding(activity)
        waitUntil("activation overlay") { binding.overlayActivation.visibility == View.VISIBLE }

        // Picks a code sure to differ from the real one: "000000", or "111111" if the real code
        // happens to be "000000".
        binding.editTextActivationCode.setText("000000".takeIf { it != server.lastActivationCode } ?: "111111")
        binding.buttonActivate.performClick()
        waitUntil("activation refused") { server.requests.any { it.startsWith("PATCH /api/v1/activate-account") } }
        // Seeing the PATCH in the server log does not mean the app has handled the reply, so one
        // more idle pass runs first.
        waitUntil("idle") { true }
        assertEquals(View.VISIBLE, binding.overlayActivation.visibility)
        assertEquals(View.GONE, binding.overlayGdpr.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
