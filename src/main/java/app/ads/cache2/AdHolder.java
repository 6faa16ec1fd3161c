/*
 * Pairs one ad with its listener state, which starts as the default callback, and a LoadStamp of
 * its own.
 */
package app.ads.cache2;

import app.ads.cache.AdsCacheDefaults;

import ads.cache.AdListenerBase;

import app.ads.cache2.LoadStamp;

public final class AdHolder<T> {
    public final T ad;
    public AdListenerBase adState;
    public final LoadStamp lock = new LoadStamp();

    public AdHolder(T ad) {
        this.ad = ad;
        this.adState = AdsCacheDefaults.defaultCallback;
    }
}
