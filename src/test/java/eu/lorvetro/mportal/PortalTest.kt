package eu.lorvetro.mportal

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.cioccarellia.ksprefs.KsPrefs
import com.squareup.picasso.PicassoProvider
import com.cioccarellia.ksprefs.config.EncryptionType
import eu.lorvetro.mportal.server.PortalServer
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * Common ground of the tests that talk to the server stand-in: starts it for the account below
 * and points the app at it.
 */
abstract class PortalTest {
    protected lateinit var server: PortalServer

    @Before
    fun startServer() {
        server = PortalServer(SAP, ID_CODE, PHONE)
        System.setProperty("mportal.api.url", server.start())
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            Settings.Secure.ANDROID_ID, "robolectric-device")
        // A device creates the providers of the libraries' manifests; Picasso.get() takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("mportal.api.url")
    }

    /** The app's own preferences, as the injected KsPrefs stores them. */
    protected fun prefs() = KsPrefs(RuntimeEnvironment.getApplication()) {
        encryptionType = EncryptionType.Base64()
    }

    /** Signs the account in on the server as the sign-in screen does and stores what it stores. */
    protected fun signedIn(pin: String? = null) {
        val base = System.getProperty("mportal.api.url")
        val http = HttpClient.newHttpClient()
        fun send(method: String, path: String, json: String) = http.send(HttpRequest.newBuilder(URI(base + path))
            .method(method, HttpRequest.BodyPublishers.ofString(json)).header("Content-Type", "application/json").build(),
            HttpResponse.BodyHandlers.ofString())
        send("POST", "signin", """{"sapId":"$SAP","password":"$ID_CODE","countryCode":"+381","phone":"$PHONE"}""")
        send("PATCH", "activate-account", """{"activationCode":"${server.lastActivationCode}","userId":"${server.userId}"}""")
        prefs().run {
            push("user_id", server.userId)
            push("token", server.currentToken!!)
            push("logged_in", true)
            if (pin != null) {
                push("user_pin_set", true)
                push("user_pin", pin)
            }
        }
    }

    /** The root of the layout an activity set as its content, for its view binding's bind(). */
    protected fun contentView(activity: Activity): View =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** Runs the main looper until the condition holds, while the app's requests run on their threads. */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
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
