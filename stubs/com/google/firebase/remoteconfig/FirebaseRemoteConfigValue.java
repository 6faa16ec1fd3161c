// Stand-in for Firebase Remote Config (not the real SDK): one config value and where it came from.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    long asLong();

    double asDouble();

    boolean asBoolean();

    int getSource();
}
