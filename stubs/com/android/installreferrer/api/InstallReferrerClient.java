// Stand-in for the Play Install Referrer library (not the real library): the connection to the Play Store referrer service. There is no
// Play Store here: connecting finishes at once (on the main thread) with FEATURE_NOT_SUPPORTED.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import androidx.annotation.NonNull;

public abstract class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
        public static final int PERMISSION_ERROR = 4;

        private InstallReferrerResponse() {}
    }

    public abstract void startConnection(@NonNull InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract boolean isReady();

    @NonNull
    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

    /**
     * Ignores the context here, unlike the real library, whose build() throws on a null context.
     */
    @NonNull
    public static Builder newBuilder(@NonNull Context context) { return new Builder(); }

    public static final class Builder {
        @NonNull
        public InstallReferrerClient build() {
            return new InstallReferrerClient() {
                @Override
                public void startConnection(@NonNull InstallReferrerStateListener listener) {
                    new Handler(Looper.getMainLooper()).post(() ->
                            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED));
                }

                @Override
                public void endConnection() {}

                @Override
                public boolean isReady() { return false; }

                @NonNull
                @Override
                public ReferrerDetails getInstallReferrer() throws RemoteException {
                    // Always throws here; the real client throws IllegalStateException when not
                    // connected.
                    throw new RemoteException("Install referrer service is not available");
                }
            };
        }
    }
}
