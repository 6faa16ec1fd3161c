package app.guide

import android.view.View
import app.core.ViewUtils2
import app.dialog.GuideFragment
import androidx.fragment.app.Fragment

/**
 * Opens the guide dialog from a screen's "how to download" link (kind 11: the home tab). Nothing
 * happens while the fragment is not attached.
 */
class GuideClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        ViewUtils2.showGuide(GuideFragment(activity), activity)
    }
}
