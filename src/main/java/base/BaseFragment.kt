package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bindings.HomeTabBinding
import viewmodels.HomeViewModel

/**
 * A tab of HomeActivity: a list of items, one of which the overlay can show whole.
 */
abstract class BaseFragment : Fragment() {

    /**
     * This is set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeTabBinding

    /** The host's view model, made by its Hilt factory. */
    protected val homeViewModel: HomeViewModel
        get() = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeTabBinding.inflate(inflater, container)
        return binding.root
    }

    /** Adds one line to the list; a tap runs [onClick] when there is one. */
    protected fun addItem(text: String, onClick: (() -> Unit)? = null) {
        val item = TextView(requireContext())
        item.text = text
        // setPadding takes pixels: 16 px above and below, none at the sides.
        item.setPadding(0, 16, 0, 16)
        // Without onClick no listener is set, so the line stays unclickable.
        if (onClick != null) item.setOnClickListener { onClick() }
        binding.items.addView(item)
    }
}
