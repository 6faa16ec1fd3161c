package app.home.base

import androidx.fragment.app.Fragment

/**
 * Base of the main screen's tab fragments. tabIndex is the tab the fragment stands on;
 * refreshOnStart runs each time the fragment starts, so a tab refreshes when it is shown again.
 */
abstract class BaseTabFragment(val tabIndex: Int) : Fragment() {

    open fun refreshOnStart() {
    }

    override fun onStart() {
        super.onStart()
        refreshOnStart()
    }
}
