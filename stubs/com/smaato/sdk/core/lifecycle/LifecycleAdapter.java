// Stand-in for the Smaato SDK (not the real SDK): adapts a platform lifecycle to the SDK's; keeps its observers.
package com.smaato.sdk.core.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleAdapter {
    private final List<Lifecycle.Observer> observers = new ArrayList<>();

    /** Adds the observer. */
    public static void f(LifecycleAdapter adapter, Lifecycle.Observer observer) {
        adapter.observers.add(observer);
    }

    /** Removes the observer. */
    public static void g(LifecycleAdapter adapter, Lifecycle.Observer observer) {
        adapter.observers.remove(observer);
    }

    public List<Lifecycle.Observer> getObservers() { return observers; }
}
