package fragments

import android.os.Bundle
import android.view.View
import base.BaseFragment

/**
 * The profile tab: the signed-in user's name, title, e-mail, phone and location.
 */
class ProfileFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        homeViewModel.userDao.getCurrentUser().observe(viewLifecycleOwner) { user ->
            binding.items.removeAllViews()
            listOfNotNull(user?.name, user?.jobTitle, user?.email, user?.phone, user?.location).forEach { addItem(it) }
        }
    }
}
