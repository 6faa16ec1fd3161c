// Stand-in for Firebase Remote Config (not the real SDK): its component registrar; the factory step app files call
// (obfuscated member name kept) hands out the one Remote Config instance.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class RemoteConfigRegistrar {
    /** Builds the Remote Config component; the stand-in has one instance and no executors to wire. */
    public static Object a(Qualified blockingExecutor, ComponentContainer container) {
        return FirebaseRemoteConfig.getInstance();
    }
}
