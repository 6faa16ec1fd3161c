/*
 * Keeps a bounded queue of preloaded full-screen ads for one ad unit and refills it on a timer.
 * Subclasses supply loadAd and showAd. loadAd checks age and capacity before requesting an ad and
 * offering it to queue. showAd takes the head ad, stores the caller's listener in it and shows it.
 * startTasks primes the queue and posts two self-rescheduling Handler tasks: one calls loadAd
 * every interval, and one drops a stale head ad once a minute and loads a replacement.
 */
package ads.cache;

import app.advert.AdsCacheListener;

import app.ads.cache2.AdHolder;

import app.text.TextBuilders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

/**
 * Generic cache for all ads.
 * Subclass and implement loadAd() and showAd().
 */
public abstract class AdCache
{
    public final Context context;
    public final String adUnitId;
    public final app.ads.cache2.AdCache queue;

    public AdCache(Context context, String adUnitId, app.ads.cache2.AdCache queue)
    {
        this.context = context;
        this.adUnitId = adUnitId;
        this.queue = queue;
    }

    /**
     * Load an ad and add it to the queue.
     */
    public abstract void loadAd();

    /**
     * Show the front ad in the queue.
     */
    public abstract void showAd(Activity activity, AdsCacheListener listener);

    /**
     * Only the head ad is checked, and at most one poll happens per call; an empty queue returns
     * false. Example: with maxAgeMillis 3600000, an ad loaded 3700000 ms ago has age 3700000 >=
     * 3600000, so queue.poll() is called and true is returned.
     */
    public final boolean isExpired(long maxAgeMillis)
    {
        // expired if the oldest ad has expired
        app.ads.cache2.AdCache queue = this.queue;
        AdHolder holder = (AdHolder) queue.queue.peek();
        if(holder != null)
        {
            long age = System.currentTimeMillis() - holder.lock.loadTime;
            if(age >= maxAgeMillis)
            {
                Log.i("[AdsCache]", "Ad Expired for " + adUnitId);
                queue.poll();
                return true;
            }
        }
        return false;
    }

    /**
     * The loop makes size - 1 direct loads because the refresh task's first run, posted with no
     * delay, makes one more. Size 3 gives two loads here plus one from the task; size 1 or less
     * gives none here.
     */
    public final void startTasks(int size, long intervalSeconds, long maxAgeMillis)
    {
        // fill up the queue
        if(size > 1) for(int i = 1; i < size; i++)
        {
            loadAd();
        }

        // start the load and expiry checks
        try
        {
            // new Handler() binds to the calling thread's Looper and throws if it has none, and
            // the catch only logs that. If the second Handler fails, the refresh task still runs
            // without expiry checks.
            Handler handler1 = new Handler();
            handler1.post(new AdRefreshTask(intervalSeconds, this, handler1));
            Handler handler2 = new Handler();
            handler2.post(new AdExpiryCheckTask(maxAgeMillis, this, handler2));
        }
        catch(Exception e)
        {
            Log.e("[AdsCache]", e.getMessage(), e);
        }
    }

    public static AdRequest buildRequest()
    {
        Bundle bundle = TextBuilders.bundleOf("is_external_prefetch", "true");
        return new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                .build();
    }
}
