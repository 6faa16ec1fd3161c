/*
 * Wraps a ScopedRegistry so the first value it produces is cached and returned by every later
 * get(), with the lookup guarded for concurrent callers.
 */
package app.di.internal;

import app.di.api.Provider;

import app.di.registry.ScopedRegistry;

public final class ScopedProvider<T> implements Provider<T> {
    /**
     * Sentinel for "not computed yet", which lets null be cached as a real result.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedRegistry delegate;
    public volatile Object instance = UNINITIALIZED;

    // Double-checked locking: the delegate is asked once, then the result is cached.
    @Override // app.di.api.Provider
    public final T get() {
        T result = (T) this.instance;
        Object obj = UNINITIALIZED;
        if (result == obj) {
            synchronized (this) {
                result = (T) this.instance;
                if (result == obj) {
                    // The delegate may re-enter get() on this thread, since the lock is reentrant;
                    // if that nested call stored a different object, the cycle is reported.
                    result = (T) this.delegate.get();
                    Object obj2 = this.instance;
                    if (obj2 != obj && obj2 != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj2 + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Drops the registry reference once the value is cached.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
