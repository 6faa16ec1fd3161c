// Stand-in for Firebase Remote Config (not the real SDK): reads the rollouts out of a set of config values. The
// stand-in's configs carry no rollout metadata, so the state has no rollouts.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.b_2;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.Collections;

public class RolloutsStateFactory {
    public RolloutsState create(b_2 configs) throws FirebaseRemoteConfigException {
        if (configs == null) {
            throw new FirebaseRemoteConfigException("No configs to read rollouts from.");
        }
        return new RolloutsState(Collections.emptySet());
    }
}
