package fragments

import android.os.Bundle
import android.view.View
import base.BaseFragment

/**
 * The profile tab: the signed-in user's name, title, e-mail, phone and location.
 */
class ProfileFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs again on every change to the current user, and the rows are cleared first so
        // they don't pile up.
        homeViewModel.userDao.getCurrentUser().observe(viewLifecycleOwner) { user ->
            binding.items.removeAllViews()
            // The sign-in keeps these in the preferences, as ProfileActivity reads them; the row holds the location.
            val prefs = homeViewModel.sharedPreferences
            // A key not yet set gives an empty row, so the four rows keep their places.
            listOf("user_name", "user_title", "user_email", "user_phone").forEach { addItem(prefs.pull(it, "")) }
            // There is no location row when the user or the location is null.
            user?.location?.let { addItem(it) }
        }
    }
}
