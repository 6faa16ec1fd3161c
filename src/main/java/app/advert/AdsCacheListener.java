package app.advert;

import ads.cache.AdListenerBase;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The listener a cached ad is shown with: it hears the ad's full-screen events, its paid value and
 * the reward. Paid value and reward are ignored unless overridden.
 */
public abstract class AdsCacheListener extends AdListenerBase
{
    @Override
    public void onPaidEvent(@NonNull AdValue adValue)
    {
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem)
    {
    }
}
