package eu.lorvetro.mportal

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.cioccarellia.ksprefs.KsPrefs
import com.cioccarellia.ksprefs.config.EncryptionType
import eu.lorvetro.mportal.activities.LoginActivity
import eu.lorvetro.mportal.databinding.ActivityLoginBinding
import eu.lorvetro.mportal.server.PortalServer
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * Common ground of the tests that talk to the server stand-in: starts it for the account below
 * and points the app at it.
 */
abstract class PortalTest {
    /**
     * A new server for each test, started before it and stopped after it.
     */
    protected lateinit var server: PortalServer

    @Before
    fun startServer() {
        // The server knows only this account: signing in with other values gets bad credentials.
        server = PortalServer(SAP, ID_CODE, PHONE)
        // The base URL lives in this system property, so it is set before any activity is built.
        System.setProperty("mportal.api.url", server.start())
        // A fixed ANDROID_ID, so every run reports the same device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            Settings.Secure.ANDROID_ID, "robolectric-device")
        // Android creates the manifest's providers when the app starts, Robolectric only on first
        // use: Picasso's hands Picasso.get() its context.
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("eu.lorvetro.mportal.com.squareup.picasso")!!.close()
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so that nothing after this test reaches the stopped server's address.
        System.clearProperty("mportal.api.url")
    }

    /** The app's own preferences, as the injected KsPrefs stores them. */
    protected fun prefs() = KsPrefs(RuntimeEnvironment.getApplication()) {
        // Must match the app's own KsPrefs setup, or values written here would not read back the
        // same.
        encryptionType = EncryptionType.Base64()
    }

    /** Fills the sign-in form with the account (or the given values) and taps Sign in. */
    protected fun signIn(sap: String = SAP, idCode: String = ID_CODE): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = ActivityLoginBinding.bind(contentView(activity))
        binding.editTextSapNumber.setText(sap)
        binding.editTextIdCode.setText(idCode)
        // The button stays disabled until all three fields are filled, so the phone is typed last
        // to check that.
        assertFalse(binding.buttonLogin.isEnabled)
        binding.editTextPhoneNumber.setText("0$PHONE")
        assertTrue(binding.buttonLogin.isEnabled)
        binding.buttonLogin.performClick()
        return activity
    }

    /**
     * Signs the account in; [throughSignInScreen] goes through the sign-in screen and its
     * activation code, so that the app stores what a real sign-in stores. A [pin] is then set on
     * the server and stored as the PIN screen does.
     */
    protected fun signedIn(pin: String? = null, throughSignInScreen: Boolean = false) {
        if (throughSignInScreen) {
            val binding = ActivityLoginBinding.bind(contentView(signIn()))
            waitUntil("activation overlay") { binding.overlayActivation.visibility == View.VISIBLE }
            binding.editTextActivationCode.setText(server.lastActivationCode)
            binding.buttonActivate.performClick()
            waitUntil("signed in") { prefs().pull("logged_in", false) }
        } else {
            // Signs in and activates straight against the server, then stores the id, token and
            // flag the app reads as signed in.
            post("signin", """{"sapId":"$SAP","password":"$ID_CODE","countryCode":"+381","phone":"$PHONE"}""")
            post("activate-account", """{"activationCode":"${server.lastActivationCode}","userId":"${server.userId}"}""", "PATCH")
            prefs().run {
                push("user_id", server.userId)
                push("token", server.currentToken!!)
                push("logged_in", true)
            }
        }
        // Without a PIN the account is left with none set.
        if (pin == null) return
        post("pin", """{"pin":"$pin"}""")
        prefs().run {
            push("user_pin_set", true)
            push("user_pin", pin)
        }
    }

    /** Sends a JSON body to the server as the signed-in account, past the app. */
    protected fun post(path: String, json: String, method: String = "POST") {
        // Uses the server's current token and ignores the response, so a failing call does not
        // fail the test here.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI(System.getProperty("mportal.api.url") + path))
            .method(method, HttpRequest.BodyPublishers.ofString(json)).header("Content-Type", "application/json")
            .header("Authorization", "Bearer ${server.currentToken}").build(), HttpResponse.BodyHandlers.ofString())
    }

    /** The root of the layout an activity set as its content, for its view binding's bind(). */
    protected fun contentView(activity: Activity): View =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** The screen's own view binding: a later bind() may find a list row's view of the same id first. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> screenBinding(activity: Activity): T =
        activity.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(activity) as T

    /** Brings a view into sight, as a user scrolls to it, and taps its middle through its window, as a finger does. */
    protected fun tap(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // DOWN and UP come 50 ms apart at one point, which makes a tap rather than a long press.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // A next tap comes later than a double tap's second one would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100L))
    }

    /** Runs the main looper until the condition holds, while the app's requests run on their threads. */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        // Gives up after 10 seconds of real time.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper clock 50 ms so posted delays run. The sleep gives the
            // app's request threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out waiting for: $what")
    }

    companion object {
        const val SAP = "10234"
        const val ID_CODE = "1203985"
        const val PHONE = "641234567"
    }
}
