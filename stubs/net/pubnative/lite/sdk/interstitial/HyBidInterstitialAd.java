// Stand-in for Verve HyBid (net.pubnative, not the real SDK): an interstitial; load "loads" at once, show shows the plain
// full-screen placeholder over the top activity given at show (see the Google Mobile Ads stand-in, StandInAds).
package net.pubnative.lite.sdk.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.StandInAds;

public class HyBidInterstitialAd {
    public interface Listener {
        void onInterstitialLoaded();

        void onInterstitialLoadFailed(@Nullable Throwable error);

        void onInterstitialImpression();

        void onInterstitialDismissed();

        void onInterstitialClick();
    }

    private final Context context;
    private final String zoneId;
    private final Listener listener;
    private boolean ready;

    public HyBidInterstitialAd(@NonNull Context context, @NonNull String zoneId, @Nullable Listener listener) {
        this.context = context;
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onInterstitialLoaded();
        });
    }

    public boolean isReady() { return ready; }

    /** Shows over the context the ad was made with when it is an activity. */
    public boolean show() {
        if (!ready) return false;
        ready = false;
        Activity activity = context instanceof Activity ? (Activity) context : null;
        StandInAds.showFullScreen(activity, "Interstitial ad\n" + zoneId, false, new StandInAds.Events() {
            @Override public void onShown() { if (listener != null) listener.onInterstitialImpression(); }
            @Override public void onRewardTime() {}
            @Override public void onClicked() { if (listener != null) listener.onInterstitialClick(); }
            @Override public void onDismissed() { if (listener != null) listener.onInterstitialDismissed(); }
            @Override public void onFailed(@NonNull AdError error) { if (listener != null) listener.onInterstitialLoadFailed(new IllegalStateException(error.getMessage())); }
        });
        return true;
    }

    public void destroy() {
        ready = false;
    }
}
