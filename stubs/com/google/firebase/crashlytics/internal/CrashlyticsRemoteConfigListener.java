// Stand-in for Firebase Crashlytics (not the real SDK): takes the rollouts this device is in from Remote Config and
// keeps them as a custom key of the stand-in's crash reports.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public class CrashlyticsRemoteConfigListener implements RolloutsStateSubscriber {
    @Override
    public void onRolloutsStateChanged(RolloutsState state) {
        FirebaseCrashlytics.getInstance().setCustomKey("rollouts", String.valueOf(state.getRolloutIds()));
    }
}
