/*
 * Holds one family ad at a time and picks the view type from the ad's data. showAd clears old
 * children first. It uses the content view when the ad has a non-empty name and icon, and the
 * image view otherwise, and the chosen view fills the frame.
 */
package selnevia.instagram.video.downloader.photo.advert.view

import com.synerix.android.downloader.familyad.custom.FamilyCustom as FamilyAdContentView
import com.synerix.android.downloader.familyad.custom.FamilyCustomImage as FamilyAdImageView
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads6.FamilyAdInfo

class ScreenFamilyAdView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    fun showAd(
        adInfo: FamilyAdInfo,
        parentLocationPrefix: String,
        adLocation: String,
        onClose: () -> Unit
    ) {
        // Clearing first means repeated calls replace the ad instead of stacking views.
        removeAllViews()
        (adInfo.name.takeIf {
            !it.isNullOrEmpty() && adInfo.icon.isNotEmpty()
        }?.let {
            FamilyAdContentView(context, null).apply {
                this.onClose = onClose
                bindAd(parentLocationPrefix, adLocation, adInfo)
            }
        } ?: FamilyAdImageView(context, null).apply {
            this.onClose = onClose
            // The image view reports its location with "Image" appended, so "BackApp" becomes
            // "BackAppImage".
            bindAd(parentLocationPrefix, adLocation + "Image", adInfo)
        }).let {
            this.addView(
                it,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        }
    }
}
