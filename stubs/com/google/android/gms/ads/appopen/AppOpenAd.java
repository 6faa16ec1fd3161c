// Stand-in for Google Mobile Ads (not the real SDK): an app-open ad; loads at once, shows the placeholder (see StandInAds).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    private final String adUnitId;
    private final ResponseInfo responseInfo = StandInAds.responseInfo();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest, @NonNull AppOpenAdLoadCallback loadCallback) {
        AppOpenAd ad = new AppOpenAd(adUnitId);
        // Every load succeeds on the next main-loop turn without any network request, unlike the
        // SDK, which fetches an ad and can report onAdFailedToLoad.
        StandInAds.post(() -> loadCallback.onAdLoaded(ad));
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest, int orientation, @NonNull AppOpenAdLoadCallback loadCallback) {
        load(context, adUnitId, adRequest, loadCallback);
    }

    @NonNull
    public String getAdUnitId() { return adUnitId; }

    @NonNull
    public ResponseInfo getResponseInfo() { return responseInfo; }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) { this.fullScreenContentCallback = callback; }

    @Nullable
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    public void show(@NonNull Activity activity) {
        StandInAds.showFullScreen(activity, "App open ad\n" + adUnitId, false, new StandInAds.Events() {
            @Override public void onShown() {
                FullScreenContentCallback cb = fullScreenContentCallback;
                if (cb != null) { cb.onAdShowedFullScreenContent(); cb.onAdImpression(); }
                // The paid value is always zero here, where the SDK reports what the impression
                // earned.
                if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(StandInAds.paidValue());
            }
            @Override public void onRewardTime() {}
            @Override public void onClicked() { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdClicked(); }
            @Override public void onDismissed() { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent(); }
            @Override public void onFailed(@NonNull AdError error) { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdFailedToShowFullScreenContent(error); }
        });
    }
}
