package verveads

import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import net.pubnative.lite.sdk.HyBid

/**
 * Tells the Google mediation callback how HyBid's start went. A failed start reports the fixed
 * text "init error", and no cause is passed on.
 */
class VerveInitListener(
    private val completeCallback: InitializationCompleteCallback,
) : HyBid.InitialisationListener {
    override fun onInitialisationFinished(success: Boolean) {
        if (success) {
            completeCallback.onInitializationSucceeded()
        } else {
            completeCallback.onInitializationFailed("init error")
        }
    }
}
