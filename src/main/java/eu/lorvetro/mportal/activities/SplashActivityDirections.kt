/*
 * Provides an argument-free navigation action for action_splashActivity_to_mainActivity; the
 * private constructor leaves only the companion factory.
 */
package eu.lorvetro.mportal.activities

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import eu.lorvetro.mportal.R

class SplashActivityDirections private constructor() {
    companion object {
        fun actionSplashActivityToMainActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_splashActivity_to_mainActivity)
    }
}
