/*
 * Shows or hides a banner holder's screen frame and banner container together whenever the
 * banner's visibility changes.
 */
package app.downloads2

import android.view.View
import app.base.VisibilityCallback

class BannerVisibilityCallback(val holder: DownloadListAdapter.BannerViewHolder) :
    VisibilityCallback(12) {

    override fun onVisibilityChanged(isVisible: Boolean) {
        holder.screenFrame.value.visibility = if (isVisible) View.VISIBLE else View.GONE
        holder.bannerContainer.value.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
