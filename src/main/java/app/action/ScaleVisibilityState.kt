/*
 * Shows or hides a layout when a visibility callback fires. Index 0 treats the fragment as
 * MultiOperationDialog and toggles its scaleFrameLayout, and any other index treats it as
 * HomeFragment and toggles scaleFrameLayoutEmpty. MultiOperationDialog passes index 0 to its ad
 * banner controller.
 */
package app.action

import android.view.View
import androidx.fragment.app.Fragment
import app.base.VisibilityCallback
import app.home.nav.HomeFragment

class ScaleVisibilityState(val fragment: Fragment, val index: Int) : VisibilityCallback(12) {
    override fun onVisibilityChanged(enabled: Boolean) {
        when (index) {
            0 -> {
                val multiDialog = fragment as MultiOperationDialog
                multiDialog.binding.run {
                    scaleFrameLayout.visibility = if (enabled) View.VISIBLE else View.GONE
                }
            }
            else -> {
                val homeFragment = fragment as HomeFragment
                homeFragment.binding.scaleFrameLayoutEmpty.visibility = if (enabled) View.VISIBLE else View.GONE
            }
        }
    }
}
