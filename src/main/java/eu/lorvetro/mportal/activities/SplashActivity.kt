/*
 * Shows a splash screen with the navigation bar hidden. After 800 ms it routes by the stored
 * "logged_in" flag: a logged-in user goes to MainActivity with "pin_shown" reset to false, and
 * anyone else goes to LoginActivity. The delayed task runs on a main-looper Handler that onDestroy
 * clears.
 */
package eu.lorvetro.mportal.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.cioccarellia.ksprefs.KsPrefs
import dagger.hilt.android.AndroidEntryPoint
import eu.lorvetro.mportal.R
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(){

    @Inject
    lateinit var sharedPreferences: KsPrefs

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        hideNavigationBar()

        handler.postDelayed({
            // pull falls back to false when the key is absent, so a first launch goes to
            // LoginActivity.
            if (sharedPreferences.pull("logged_in", false)) {
                sharedPreferences.push("pin_shown", false)
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
            // Finishing the splash keeps Back on the next screen from returning to it.
            finish()
        }, 800)
    }

    override fun onDestroy() {
        // A splash left before the 800 ms (Back, rotation) routes nowhere; a recreated one posts anew.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    private fun hideNavigationBar() {
        // Hide navigation bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
