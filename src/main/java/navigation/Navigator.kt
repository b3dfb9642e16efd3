package navigation

import android.app.Activity
import android.content.Intent
import eu.lorvetro.mportal.activities.ActionDoneActivity
import javax.inject.Inject

/**
 * Opens the screens that other screens lead to.
 */
class Navigator @Inject constructor() {

    /** Shows the outcome of an action on the done screen, whose button reads [textAction]. */
    fun openActionDone(activity: Activity, text: String, textAction: String) {
        // The two strings travel under the keys "text" and "text_action", which the receiving
        // screen has to read by the same names.
        activity.startActivity(Intent(activity, ActionDoneActivity::class.java)
            .putExtra("text", text)
            .putExtra("text_action", textAction))
    }
}
