/*
 * Fills the shared queue with app-open ads for one ad unit and shows them one at a time. loadAd
 * drops a head ad older than four hours and skips the request when the queue is at capacity.
 * Otherwise it loads asynchronously and wraps each loaded ad in an AdHolder whose callbacks look
 * up the listener that showAd stores later.
 */
package ads.cache;

import app.advert.AdsCacheListener;

import app.ads.cache2.AdHolder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;


/**
 * Queue for AppOpenAd ads
 */
public final class AppOpenAdCache extends AdCache
{
    public AppOpenAdCache(Context context, String adUnitId, app.ads.cache2.AdCache queue)
    {
        super(context, adUnitId, queue);
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void loadAd()
    {
        // queue onto cache if less size
        final String adUnitId = this.adUnitId;
        // 14400000 ms is four hours. The boolean result is ignored; the call only frees a slot
        // before the capacity check.
        isExpired(14400000L);
        app.ads.cache2.AdCache queue = this.queue;
        final int queueSize = queue.queue.size();
        // The check uses the size when the request starts. Ads still loading are not counted, so
        // several loads started close together can each pass it.
        if(queueSize >= queue.capacity)
        {
            Log.i("[AdsCache]", "Queue Already full with " + queue.capacity + " ads");
            return;
        }
        try
        {
            Log.d("[AdsCache]", "Loading AppOpen Ad for " + adUnitId);
            AdRequest request = AdCache.buildRequest();
            AppOpenAd.load(context, adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback()
            {
                @Override
                public final void onAdFailedToLoad(@NonNull LoadAdError adError)
                {
                    // Failures are only logged. The next attempt comes from the refresh task, the
                    // expiry task or the next showAd.
                    Log.e("[AdsCache]", adError.toString());
                }

                @Override
                public final void onAdLoaded(@NonNull AppOpenAd object)
                {
                    AppOpenAd ad = (AppOpenAd) object;
                    AdHolder holder = new AdHolder<>(ad);
                    ad.getResponseInfo();
                    ad.setOnPaidEventListener(new PaidEventForwarder(holder));
                    // Both forwarders hold the same holder, whose adState is assigned only in
                    // showAd.
                    ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(holder));
                    AppOpenAdCache.this.queue.offer(holder);
                }
            });
        }
        catch(Exception e)
        {
            Log.e("[AdsCache]", e.getMessage(), e);
        }
    }

    @Override
    public final void showAd(Activity activity, AdsCacheListener listener)
    {
        // An empty queue yields no holder: nothing is shown and the listener is never called, but
        // loadAd still runs to refill. The ad's age is not rechecked here.
        AdHolder holder = queue.poll();
        if(holder != null)
        {
            // The listener is stored before show() so callbacks raised while showing find it.
            holder.adState = listener;
            ((AppOpenAd) holder.ad).show(activity);
        }
        loadAd();
    }
}
