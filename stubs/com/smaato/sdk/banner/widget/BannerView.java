// Stand-in for the Smaato SDK (not the real SDK): a banner view. loadAd "loads" at once and shows a plain
// placeholder; the listener hears loaded and impression as from the SDK.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.smaato.sdk.banner.ad.BannerAdSize;

/**
 * loadAd makes no request: it posts a grey "Ad" placeholder, sized from the dp size, to the main
 * thread and then reports loaded and impression. Failure and TTL expiry never fire here, unlike
 * the real Smaato SDK, whose banners fetch over the network and can fail or expire.
 */
public class BannerView extends FrameLayout {
    public interface EventListener {
        default void onAdLoaded(@NonNull BannerView bannerView) {}

        default void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError bannerError) {}

        default void onAdImpression(@NonNull BannerView bannerView) {}

        default void onAdClicked(@NonNull BannerView bannerView) {}

        default void onAdTTLExpired(@NonNull BannerView bannerView) {}
    }

    private EventListener eventListener;
    private String adSpaceId;

    public BannerView(@NonNull Context context) {
        super(context);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(@Nullable EventListener listener) { this.eventListener = listener; }

    @Nullable
    public String getAdSpaceId() { return adSpaceId; }

    public void loadAd(@NonNull String adSpaceId, @NonNull BannerAdSize size) {
        this.adSpaceId = adSpaceId;
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.LTGRAY);
            placeholder.setOnClickListener(v -> { if (eventListener != null) eventListener.onAdClicked(this); });
            float density = getResources().getDisplayMetrics().density;
            addView(placeholder, new LayoutParams(Math.round(size.width * density), Math.round(size.height * density), Gravity.CENTER));
            if (eventListener != null) {
                eventListener.onAdLoaded(this);
                eventListener.onAdImpression(this);
            }
        });
    }

    public void destroy() {
        removeAllViews();
        eventListener = null;
    }
}
