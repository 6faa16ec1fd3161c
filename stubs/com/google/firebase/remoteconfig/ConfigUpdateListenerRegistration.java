// Stand-in for Firebase Remote Config (not the real SDK): removes a config update listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
