// Stand-in for the Smaato SDK (not the real SDK): SDK start. Initialisation succeeds at once (on the main thread).
package com.smaato.sdk.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Init only stores its arguments and always posts success on the main thread, never failure,
 * unlike the real SDK, which can fail.
 */
public final class SmaatoSdk {
    private static String publisherId;
    private static Config config;

    private SmaatoSdk() {}

    public interface SmaatoSdkInitialisationListener {
        void onInitialisationSuccess();

        void onInitialisationFailure(@Nullable String error);
    }

    public static void init(@NonNull Application application, @NonNull Config config, @NonNull String publisherId,
                            @Nullable SmaatoSdkInitialisationListener listener) {
        SmaatoSdk.config = config;
        SmaatoSdk.publisherId = publisherId;
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onInitialisationSuccess);
    }

    @Nullable
    public static String getPublisherId() { return publisherId; }

    @NonNull
    public static String getVersion() { return "22.7.1"; }
}
