// Stand-in for Google Mobile Ads (not the real SDK): a native ad: the assets the app draws itself. The stand-in
// serves a plain text ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }

    public abstract static class Image {
        @Nullable public abstract Drawable getDrawable();

        @Nullable public abstract Uri getUri();

        public abstract double getScale();
    }

    private final String adUnitId;
    private final ResponseInfo responseInfo = StandInAds.responseInfo();
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    NativeAd(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Made by the stand-in AdLoader. */
    @NonNull
    public static NativeAd standIn(@NonNull String adUnitId) { return new NativeAd(adUnitId); }

    @Nullable public String getHeadline() { return "Ad"; }

    @Nullable public String getBody() { return adUnitId; }

    @Nullable public String getCallToAction() { return "Open"; }

    @Nullable public String getAdvertiser() { return null; }

    @Nullable public Image getIcon() { return null; }

    @Nullable public ResponseInfo getResponseInfo() { return responseInfo; }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    /** The ad's impression was recorded: reports its paid value. */
    public void recordImpression() {
        if (!destroyed && onPaidEventListener != null) onPaidEventListener.onPaidEvent(StandInAds.paidValue());
    }

    public void destroy() { destroyed = true; }
}
