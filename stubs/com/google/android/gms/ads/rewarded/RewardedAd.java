// Stand-in for Google Mobile Ads (not the real SDK): a reward ad; loads at once, shows the placeholder, and earns its
// reward when it is closed after running to its end (see StandInAds).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

/**
 * This stub fetches nothing. load ignores the context and the request and never reports a load
 * failure, as the SDK can. Instead it builds an ad for the unit id and posts onAdLoaded through
 * StandInAds.
 */
public class RewardedAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = StandInAds.responseInfo();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest, @NonNull RewardedAdLoadCallback loadCallback) {
        RewardedAd ad = new RewardedAd(adUnitId);
        StandInAds.post(() -> loadCallback.onAdLoaded(ad));
    }

    @NonNull
    public String getAdUnitId() { return adUnitId; }

    @NonNull
    public ResponseInfo getResponseInfo() { return responseInfo; }

    /**
     * This stub always gives the fixed DEFAULT_REWARD, whatever the ad unit, while the SDK gives
     * the reward served with the ad.
     */
    @NonNull
    public RewardItem getRewardItem() { return RewardItem.DEFAULT_REWARD; }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) { this.fullScreenContentCallback = callback; }

    @Nullable
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    public void show(@NonNull Activity activity, @NonNull OnUserEarnedRewardListener rewardListener) {
        StandInAds.showFullScreen(activity, "Reward ad\n" + adUnitId, true, new StandInAds.Events() {
            @Override public void onShown() {
                FullScreenContentCallback cb = fullScreenContentCallback;
                if (cb != null) { cb.onAdShowedFullScreenContent(); cb.onAdImpression(); }
                if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(StandInAds.paidValue());
            }
            @Override public void onRewardTime() { rewardListener.onUserEarnedReward(getRewardItem()); }
            @Override public void onClicked() { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdClicked(); }
            @Override public void onDismissed() { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent(); }
            @Override public void onFailed(@NonNull AdError error) { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdFailedToShowFullScreenContent(error); }
        });
    }
}
