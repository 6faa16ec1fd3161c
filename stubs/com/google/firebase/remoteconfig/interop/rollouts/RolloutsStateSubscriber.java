// Stand-in for Firebase Remote Config (not the real SDK): told when the rollouts this device takes part in change.
package com.google.firebase.remoteconfig.interop.rollouts;

public interface RolloutsStateSubscriber {
    void onRolloutsStateChanged(RolloutsState state);
}
