package interstitial

import app.dialog2.DialogHost
import app.immersive.DestroyListenerRegistry

/**
 * An interstitial asked for and not shown yet: its ad unit, where it was asked from, the screen
 * it belongs to, and the answers to give (onShow when it was shown, onSkip when it was not).
 * dialog is the waiting dialog while the ad loads; dismissTask closes it and reports a skip.
 */
class PendingInterstitial(
    val adUnitId: String,
    val source: String,
    val request: DestroyListenerRegistry?,
    val onShow: ((Boolean) -> Unit)?,
    val onSkip: ((Boolean) -> Unit)?
) {
    var dialog: DialogHost? = null

    val dismissTask = Runnable {
        dialog?.dismissDialog()
        dialog = null
        onSkip?.invoke(false)
    }
}
