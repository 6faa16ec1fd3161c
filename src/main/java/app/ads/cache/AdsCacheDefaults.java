/*
 * Holds shared constants for the ad cache. These are the two ad unit ID patterns that AdConfig
 * checks, the empty listener that AdsCacheLoader passes to every pool, and a fallback ad callback
 * that only writes each event to the debug log under "[AdsCache]".
 */
package app.ads.cache;

import ads.cache.AdListenerBase;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.regex.Pattern;

public final class AdsCacheDefaults {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. The digit groups use \d*, so they may be empty, and the
     * whole ID must match from start to end.
     */
    public static final Pattern appUnitPattern = Pattern.compile("^ca-\\S*-pub-\\d*/\\d*$", 2);
    public static final Pattern adManagerUnitPattern = Pattern.compile("^/\\d*/\\w*/\\w*$", 2);
    /**
     * The anonymous body is empty, so this listener adds no behaviour of its own beyond what the
     * interface gives it.
     */
    public static final AdsCacheListener placeholderKey = new AdsCacheListener() {};
    public static final AdListenerBase defaultCallback = new AdListenerBase() {
        @Override
        public final void onAdClicked() {
            Log.d("[AdsCache]", "Default callback onAdClicked");
        }

        @Override
        public final void onAdDismissedFullScreenContent() {
            Log.d("[AdsCache]", "Default callback onAdDismissedFullScreenContent()");
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(@Nullable AdError e) {
            Log.d("[AdsCache]", "Default callback onAdFailedToShowFullScreenContent");
        }

        @Override
        public final void onAdImpression() {
            Log.d("[AdsCache]", "Default callback onAdImpression");
        }

        @Override
        public final void onAdShowedFullScreenContent() {
            Log.d("[AdsCache]", "Default callback onAdShowedFullScreenContent");
        }

        @Override
        public final void onPaidEvent(AdValue value) {
            Log.d("[AdsCache]",
                    "Default onPaidEvent with value=" + value.getValueMicros() + ", precision="
                    + value.getPrecisionType());
        }

        @Override
        public final void onUserEarnedReward(@NonNull RewardItem item) {
            Log.d("[AdsCache]", "Default callback onUserEarnedReward");
        }
    };

    /**
     * Told when an ad unit's queue gains its first ad or loses its last one.
     */
    public interface Listener {
    }
}
