/*
 * Holds ready ads in a bounded queue and logs when the cache becomes available or empty. All size
 * checks and changes happen while synchronized on the queue, so each check-then-change step is
 * atomic.
 */
package app.ads.cache2;

import app.ads.cache.AdsCacheDefaults;

import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;

public final class AdCache<T> {
    public final int capacity;
    public final ArrayBlockingQueue<AdHolder<T>> queue;

    public AdCache(int capacity, String key, AdsCacheDefaults.Listener listener) {
        this.capacity = capacity;
        this.queue = new ArrayBlockingQueue<>(capacity);
        this.listener = listener;
        // getClass() throws NullPointerException here when listener is null.
        listener.getClass();
        Log.d("[AdsCache]", "Ad is not available");
    }

    public final AdsCacheDefaults.Listener listener;

    public final AdHolder<T> poll() {
        synchronized (this.queue) {
            if (this.queue.size() == 0) {
                return null;
            }
            AdHolder<T> remove = this.queue.remove();
            // Only the poll that takes the last holder logs this, not every later poll of an empty
            // queue.
            if (this.queue.size() == 0) {
                this.listener.getClass();
                Log.d("[AdsCache]", "Ad is not available");
            }
            return remove;
        }
    }

    public final void offer(AdHolder<T> adHolder) {
        synchronized (this.queue) {
            // A full cache drops the new holder with a log line instead of blocking or throwing.
            if (this.queue.size() == this.capacity) {
                Log.d("[AdsCache]", "Queue Already full");
                return;
            }
            this.queue.add(adHolder);
            // A size of 1 right after add means the queue was empty, so this logs only on the
            // empty to non-empty change.
            if (this.queue.size() == 1) {
                this.listener.getClass();
                Log.d("[AdsCache]", "Ad is available");
            }
        }
    }
}
