package app.ui.observers

import ads2.AdCacheManager
import android.view.View
import app.dispatch.ExecutorFactory
import com.synerix.android.downloader.familyad.custom.FamilyCustomImage

/**
 * A tap on a family ad (image style): logs "family_ad_click" with the ad's bundle and hands the ad
 * to the app's family-ad callback, which opens it.
 */
class ImageClickListener(private val view: FamilyCustomImage) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = view.context
        if (context != null) {
            ExecutorFactory.eventLogger?.invoke(context, "family_ad_click", view.bundle)
            AdCacheManager.notifyAdCallback(context, view.adData)
        }
    }
}
