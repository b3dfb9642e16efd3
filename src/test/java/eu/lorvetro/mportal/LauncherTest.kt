/*
 * Starts the splash screen with no stored sign-in, runs its pending main-looper work, and checks
 * that it hands over to the sign-in screen and finishes itself.
 */
package eu.lorvetro.mportal

import android.os.Looper
import eu.lorvetro.mportal.activities.LoginActivity
import eu.lorvetro.mportal.activities.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun launcherWithoutStoredSignInEndsOnLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Moves the main looper's clock one second on, running work posted with a delay up to
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals(true, splash.isFinishing)
    }
}
