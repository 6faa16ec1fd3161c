package app.ads.banner

import ad.provider.ActionInfo
import admobext.resolveAdapter
import admobext.toAdValueInfo
import ads.AdController
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Reports the paid value of a banner impression as the banner being shown, with the network that
 * served it.
 */
class PaidEventListener(private val adView: AdView, private val controller: BannerAdController) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val network = adView.responseInfo.resolveAdapter().name
        AdController.compositeListener?.onAdShown(
            AdController.adTag, ActionInfo.Banner, controller.adUnitId, controller.placement, network, adValue.toAdValueInfo()
        )
    }
}
