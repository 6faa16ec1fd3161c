package app.ads.cache2;

import app.ads.cache.AdsCacheDefaults;

import ads.cache.AdListenerBase;

import Ze.j_2;

public final class AdHolder<T> {
    public final T ad;
    public AdListenerBase adState;
    public final j_2 lock = new j_2();

    /**
     * adState starts as the shared default callback and can be reassigned later.
     */
    public AdHolder(T ad) {
        this.ad = ad;
        this.adState = AdsCacheDefaults.defaultCallback;
    }
}
