package app.purchase

import androidx.activity.OnBackPressedCallback
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity

/**
 * Passes true to OnBackPressedCallback; handleOnBackPressed calls PurchaseActivity.handlePreFinish with false.
 */
class PurchaseBackCallback (
    private val activity: PurchaseActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        PurchaseActivity.handlePreFinish(activity, false)
    }
}
