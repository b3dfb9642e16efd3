/*
 * Runs the app from its launcher intent and follows the screens it opens. Each pass builds the
 * activity for the current intent and gives the main looper one second. It then prints the
 * screen's class name and visible texts, and takes the next intent the screen started. Nothing is
 * asserted, so the test fails only if a screen throws or its class cannot be loaded.
 */
package eu.lorvetro.mportal

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start (see README): launches the manifest's launcher activity with the server stand-in
 * running, lets the app route on, and prints each screen that shows with its visible text.
 */
@RunWith(RobolectricTestRunner::class)
class Start : PortalTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Null when the manifest has no launcher activity; then nothing is printed.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var hops = 0
        // The post-increment lets hops 0 through 4 pass, so at most five screens are shown.
        while (intent != null && hops++ < 5) {
            // The intent is passed on, so each screen receives the extras its predecessor set.
            val activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            println("Screen: ${activity.javaClass.simpleName}")
            visibleText(activity.window.decorView).forEach { println("  $it") }
            // Only the oldest started intent is followed; any later starts from the same screen
            // are left unread.
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    /**
     * Walks the tree depth-first and stops at any view that is not VISIBLE, so children of hidden
     * or gone groups are skipped.
     */
    private fun visibleText(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // An empty field falls back to its hint, so an EditText with no text and the hint "Phone"
        // yields "Phone"; blank results are dropped.
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }
}
