package app.rewarded

import ad.model.AdEarnedReward
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Hears the reward of a rewarded ad shown at [placement] and keeps it on [ad] as its pending
 * reward; the loader hands it to the platform once the ad is closed.
 */
class RewardedShowCallback(
    private val ad: RewardedAdWrapper,
    private val placement: String,
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        ad.pendingInfo = AdEarnedReward(rewardItem.type, rewardItem.amount, placement, ad.adSource.name)
    }
}
