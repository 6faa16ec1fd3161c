// Stand-in for Firebase Remote Config (not the real SDK): listener for real-time config updates;
// with no server it is never called.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
