// Stand-in for Firebase Remote Config (not the real SDK): the subscribers to rollout changes, told on its executor
// (fields named as app files read them).
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

public class RolloutsStateSubscriptionsHandler {
    public final RolloutsStateFactory stateFactory;
    public final Set<RolloutsStateSubscriber> subscribers = new CopyOnWriteArraySet<>();
    public final Executor executor;

    public RolloutsStateSubscriptionsHandler(RolloutsStateFactory stateFactory, Executor executor) {
        this.stateFactory = stateFactory;
        this.executor = executor;
    }
}
