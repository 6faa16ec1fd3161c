package ads.cache;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Combined common Callback style which includes PaidEvent, RewardEarned and FullScreenContent
 */
public abstract class AdListenerBase extends FullScreenContentCallback implements OnPaidEventListener, OnUserEarnedRewardListener
{
    // Left Unimplemented
}
