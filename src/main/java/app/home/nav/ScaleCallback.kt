/*
 * Shows the home fragment's scale frame when the banner reports scaling, and hides it otherwise.
 */
package app.home.nav

import android.view.View
import app.banner.BannerAdListener

class ScaleCallback(
    private val fragment: HomeFragment
) : BannerAdListener(12) {

    override fun onScaleVisibilityChanged(scaled: Boolean) =
        fragment.binding.scaleFrameLayout.setVisibility(
            if (scaled) View.VISIBLE else View.GONE
        )
}
