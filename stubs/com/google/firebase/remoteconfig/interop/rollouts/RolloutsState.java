// Stand-in for Firebase Remote Config (not the real SDK): the rollouts this device takes part in, by rollout id.
package com.google.firebase.remoteconfig.interop.rollouts;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class RolloutsState {
    private final Set<String> rolloutIds;

    public RolloutsState(Set<String> rolloutIds) {
        this.rolloutIds = Collections.unmodifiableSet(new HashSet<>(rolloutIds));
    }

    public Set<String> getRolloutIds() {
        return rolloutIds;
    }
}
