/*
 * Hands its configuration, load callback and AdLoadAdapter straight to AppOpenAdAdapterBase. It
 * supplies no bidding token and does no work of its own when a load completes.
 */
package ads.vungle.appopen

import loading.AdLoadAdapter
import adapters.AppOpenAdAdapterBase
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.b_2

internal class VungleAppOpenAd(
    adConfiguration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    adLoadAdapter: AdLoadAdapter
) : AppOpenAdAdapterBase(adConfiguration, callback, adLoadAdapter) {

    override fun getBiddingToken(configuration: MediationAppOpenAdConfiguration): String? = null

    override fun onAdLoaded(placementId: b_2, adConfiguration: MediationAppOpenAdConfiguration) {
    }
}
