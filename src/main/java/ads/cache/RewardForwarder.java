package ads.cache;

import app.ads.cache2.AdHolder;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The reward listener RewardedAdCache.showAd passes to show: the reward goes to the listener
 * stored in the holder's adState, the same one that gets that ad's full-screen events.
 */
public final class RewardForwarder implements OnUserEarnedRewardListener
{
    public final AdHolder holder;

    public RewardForwarder(AdHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem)
    {
        holder.adState.onUserEarnedReward(rewardItem);
    }
}
