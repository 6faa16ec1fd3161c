/*
 * Builds one ad cache per configured ad unit. loadConfigs reads a string-array resource id from
 * the app's manifest meta-data and parses each entry into an AdConfig. It wraps a pool of the
 * configured size in an interstitial, rewarded, app-open or no-op cache and starts its refill
 * tasks. The result is published in loadedAds as an unmodifiable map keyed by ad unit ID.
 */
package app.ads.cache;

import ads.cache.AdCache;
import ads.cache.AppOpenAdCache;
import ads.cache.InterstitialAdCache;
import ads.cache.NoOpAdCache;
import ads.cache.RewardedAdCache;


import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AdsCacheLoader {
    /**
     * Starts empty and is never filled in place. It is replaced by a single assignment at the end
     * of loadConfigs.
     */
    public Map<String, AdCache> loadedAds = Collections.unmodifiableMap(new HashMap<>());
    public final Context context;
    public final AdsCacheListener defaultListener;

    public AdsCacheLoader(Context context) {
        this.context = context;
        this.defaultListener = AdsCacheDefaults.placeholderKey;
    }

    public final void loadConfigs() {
        Context context = this.context;
        ArrayList<AdConfig> list = new ArrayList<>();
        int configResId;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing meta-data bundle or a missing key gives 0, as does the package lookup
            // failure below. All three cases therefore end in the "Configuration not found!"
            // exception.
            configResId = metaData == null ? 0 : metaData.getInt("com.google.ads.android.adscache.adsconfig");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("[AdsCache]", "Package Name not found", e);
            configResId = 0;
        }
        if (configResId == 0) {
            throw new IllegalArgumentException("Configuration not found!");
        }
        String[] stringArray = context.getResources().getStringArray(configResId);
        for (String entry : stringArray) {
            // Any malformed entry throws from the AdConfig constructor and aborts the whole load,
            // leaving loadedAds as it was.
            list.add(new AdConfig(entry));
        }
        if (list.size() == 0) {
            Log.d("[AdsCache]", "No configuration available");
            // An empty array leaves loadedAds unchanged rather than clearing it.
            return;
        }
        HashMap<String, AdCache> map = new HashMap<>();
        for (AdConfig config : list) {
            String adUnitId = config.adUnitId;
            app.ads.cache2.AdCache pool = new app.ads.cache2.AdCache<>(config.poolSize, adUnitId, this.defaultListener);
            int poolSize = config.poolSize;
            String format = config.format;
            AdCache adCache;
            if (format == null) {
                Log.e("[AdsCache]", "Invalid Format type, unable to bind operations");
                adCache = new NoOpAdCache(context, adUnitId, pool);
            } else {
                boolean isInterstitial = format.equalsIgnoreCase("INTERSTITIAL");
                long intervalMillis = config.intervalMillis;
                if (isInterstitial) {
                    adCache = new InterstitialAdCache(context, adUnitId, pool);
                    // The third argument is one hour for interstitial and rewarded caches and four
                    // hours (14,400,000 ms) for app-open caches.
                    adCache.startTasks(poolSize, intervalMillis, DateUtils.HOUR_IN_MILLIS);
                } else if (format.equalsIgnoreCase("REWARDED")) {
                    adCache = new RewardedAdCache(context, adUnitId, pool);
                    adCache.startTasks(poolSize, intervalMillis, DateUtils.HOUR_IN_MILLIS);
                } else if (format.equalsIgnoreCase("APP_OPEN")) {
                    adCache = new AppOpenAdCache(context, adUnitId, pool);
                    adCache.startTasks(poolSize, intervalMillis, DateUtils.HOUR_IN_MILLIS * 4);
                } else {
                    Log.e("[AdsCache]", "Invalid Format type, unable to bind operations");
                    adCache = new NoOpAdCache(context, adUnitId, pool);
                }
            }
            // A repeated ad unit ID replaces the earlier cache in the map.
            map.put(adUnitId, adCache);
        }
        loadedAds = Collections.unmodifiableMap(map);
    }
}
