package app.remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The Remote Config client that config suppliers read keys from (getValue, getBoolean): the
 * Firebase Remote Config instance of the app.
 */
public final class RemoteConfigClient {

    private RemoteConfigClient() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseRemoteConfig.getInstance();
    }
}
