// Stand-in for Verve HyBid (net.pubnative, not the real SDK): an inline ad view. load "loads" at once and shows a plain
// placeholder; the listener hears loaded and impression as from the SDK.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pubnative.lite.sdk.models.AdSize;

/**
 * Unlike HyBid, which requests an ad for the zone, load ignores the zone id and fetches nothing;
 * on the next main-loop turn it adds a placeholder, sizing adSize's dp by display density.
 */
public class HyBidAdView extends FrameLayout {
    public interface Listener {
        void onAdLoaded();

        void onAdLoadFailed(@Nullable Throwable error);

        void onAdImpression();

        void onAdClick();
    }

    private AdSize adSize = AdSize.SIZE_320x50;
    private Listener listener;

    public HyBidAdView(@NonNull Context context) {
        super(context);
    }

    public void setAdSize(@NonNull AdSize adSize) { this.adSize = adSize; }

    @NonNull
    public AdSize getAdSize() { return adSize; }

    public void load(@NonNull String zoneId, @Nullable Listener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.LTGRAY);
            placeholder.setOnClickListener(v -> { if (this.listener != null) this.listener.onAdClick(); });
            float density = getResources().getDisplayMetrics().density;
            addView(placeholder, new LayoutParams(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density), Gravity.CENTER));
            if (this.listener != null) {
                this.listener.onAdLoaded();
                this.listener.onAdImpression();
            }
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }

    private int refreshes;

    /** The ad's refresh timer fired. */
    public static void b(HyBidAdView view) {
        view.refreshes++;
    }

    public int getRefreshes() { return refreshes; }
}
