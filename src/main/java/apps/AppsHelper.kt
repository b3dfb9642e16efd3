package apps

import android.app.Activity
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

/**
 * Opens one of the company's apps: the installed app when there is one, else its store page.
 */
class AppsHelper @Inject constructor() {
    fun openApp(activity: Activity, packageName: String) {
        // This is null when the package is not installed or has no launcher activity. The store
        // page opens instead.
        val launch = activity.packageManager.getLaunchIntentForPackage(packageName)
        activity.startActivity(launch
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
