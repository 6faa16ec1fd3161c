// Stand-in for Verve HyBid (net.pubnative, not the real SDK): SDK start. Initialisation finishes at once (on the main thread).
package net.pubnative.lite.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pubnative.lite.sdk.utils.Logger;

public final class HyBid {
    private static String appToken;
    private static boolean testMode;
    private static Logger.Level logLevel = Logger.Level.info;
    private static boolean initialized;

    private HyBid() {}

    public interface InitialisationListener {
        void onInitialisationFinished(boolean success);
    }

    public static void initialize(@NonNull String appToken, @NonNull Application application, @Nullable InitialisationListener listener) {
        HyBid.appToken = appToken;
        initialized = true;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInitialisationFinished(true));
    }

    public static boolean isInitialized() { return initialized; }

    /** The SDK's local database was reset; the stand-in keeps no data in it, so nothing is reloaded. */
    public static void c(@NonNull Application application) {
    }

    public static void setTestMode(boolean enabled) { testMode = enabled; }

    public static boolean isTestMode() { return testMode; }

    public static void setLogLevel(@NonNull Logger.Level level) { logLevel = level; }

    @NonNull
    public static String getSDKVersionInfo() { return "sdkandroid_3.2.1"; }
}
