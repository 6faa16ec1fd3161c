// Stand-in for Google Mobile Ads (not the real SDK): an inline (banner) ad view. loadAd "loads" at once and shows a
// plain placeholder; the listener hears loaded, impression and the paid value as from the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdView extends FrameLayout {
    private String adUnitId = "";
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull public String getAdUnitId() { return adUnitId; }

    /**
     * A second call just replaces the ID here; the SDK throws IllegalStateException instead.
     */
    public void setAdUnitId(@NonNull String adUnitId) { this.adUnitId = adUnitId; }

    @NonNull public AdSize getAdSize() { return adSize; }

    public void setAdSize(@NonNull AdSize adSize) { this.adSize = adSize; }

    @Nullable public AdListener getAdListener() { return adListener; }

    public void setAdListener(@Nullable AdListener adListener) { this.adListener = adListener; }

    @Nullable public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    @Nullable public ResponseInfo getResponseInfo() { return responseInfo; }

    /**
     * The SDK throws IllegalStateException if the size or unit ID is unset; this stub loads anyway
     * with the defaults and reports the impression and paid value right after loading.
     */
    public void loadAd(@NonNull AdRequest adRequest) {
        StandInAds.post(() -> {
            if (destroyed) return;
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.LTGRAY);
            placeholder.setOnClickListener(v -> {
                if (adListener != null) { adListener.onAdClicked(); adListener.onAdOpened(); }
            });
            addView(placeholder, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()), Gravity.CENTER));
            responseInfo = StandInAds.responseInfo();
            if (adListener != null) adListener.onAdLoaded();
            if (adListener != null) adListener.onAdImpression();
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(StandInAds.paidValue());
        });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
