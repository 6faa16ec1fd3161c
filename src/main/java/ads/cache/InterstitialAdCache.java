/*
 * Interstitial counterpart of the app-open queue. loadAd drops a head ad older than one hour and
 * returns early at capacity. Otherwise it requests an ad whose load callback wraps it in an
 * AdHolder, attaches paid-event and full-screen forwarders, and offers it to the queue. showAd
 * takes the head, records the caller's listener on it, shows it and then loads again.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Ad Queue for interstitial ads
 */
public final class InterstitialAdCache extends AdCache
{
    public InterstitialAdCache(Context context, String adUnitId, app.ads.cache2.AdCache queue)
    {
        super(context, adUnitId, queue);
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void loadAd()
    {
        // queue onto cache if less size
        final String adUnitId = this.adUnitId;
        // 3600000 ms is one hour. Only the head is tested and the result is not used; the call
        // just frees a slot when that ad is stale.
        isExpired(3600000L);
        app.ads.cache2.AdCache queue = this.queue;
        final int queueSize = queue.queue.size();
        // A full queue logs and returns without a request; for example, capacity 2 with two queued
        // ads makes no load.
        if(queueSize >= queue.capacity)
        {
            Log.i("[AdsCache]", "Queue Already full with " + queue.capacity + " ads");
            return;
        }

        try
        {
            Log.d("[AdsCache]", "Loading Interstitial Ad for " + adUnitId);
            AdRequest request = AdCache.buildRequest();
            InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback()
            {
                @Override
                public final void onAdFailedToLoad(@NonNull LoadAdError adError)
                {
                    // No retry here. Another load happens only on the next refresh tick, expiry
                    // drop or showAd.
                    Log.e("[AdsCache]", adError.toString());
                }

                @Override
                public final void onAdLoaded(@NonNull InterstitialAd object)
                {
                    InterstitialAd ad = (InterstitialAd) object;
                    AdHolder holder = new AdHolder<>(ad);
                    ad.getResponseInfo();
                    ad.setOnPaidEventListener(new PaidEventForwarder(holder));
                    // The callback shares the holder, so it reads whatever listener showAd assigns
                    // later.
                    ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(holder));
                    InterstitialAdCache.this.queue.offer(holder);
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
        // When the queue is empty nothing is shown and the listener hears nothing, yet loadAd
        // still runs.
        AdHolder holder = queue.poll();
        if(holder != null)
        {
            holder.adState = listener;
            ((InterstitialAd) holder.ad).show(activity);
        }
        // A refill is attempted after every show attempt; the request may still be skipped if the
        // queue is full.
        loadAd();
    }
}
