package app.purchase

import d.v_2
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity

/**
 * Passes true to v_2; b calls PurchaseActivity.handlePreFinish with false.
 */
class PurchaseBackCallback (
    private val activity: PurchaseActivity
) : v_2(true) {

    override fun b() {
        PurchaseActivity.handlePreFinish(activity, false)
    }
}
