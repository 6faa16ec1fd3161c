/*
 * Rewarded-video version of the cache. loadAd drops a head ad older than one hour and skips the
 * request at capacity. Otherwise it loads a RewardedAd, wraps it in an AdHolder with full-screen
 * and paid-event forwarders, and offers it to the queue. showAd differs from the other caches only
 * in passing a reward forwarder built on the same holder to show().
 */
package ads.cache;

import app.advert.AdsCacheListener;

import app.ads.cache2.AdHolder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Queue for Reward Video ads
 */
public final class RewardedAdCache extends AdCache
{

    public RewardedAdCache(Context context, String adUnitId, app.ads.cache2.AdCache queue)
    {
        super(context, adUnitId, queue);
    }

    @Override
    public final void loadAd()
    {
        // queue onto cache if less size
        final String adUnitId = this.adUnitId;
        // 3600000 ms is one hour; the result is ignored and the call only clears a stale head
        // before the size check.
        isExpired(3600000L);
        app.ads.cache2.AdCache queue = this.queue;
        final int queueSize = queue.queue.size();
        // Ads still loading are not counted, so the check only limits new requests against ads
        // already queued.
        if(queueSize >= queue.capacity)
        {
            Log.i("[AdsCache]", "Queue Already full with " + queue.capacity + " ads");
            return;
        }
        try
        {
            Log.d("[AdsCache]", "Loading Rewarded Ad for " + adUnitId);
            AdRequest request = AdCache.buildRequest();
            RewardedAd.load(context, adUnitId, request, new RewardedAdLoadCallback()
            {
                @Override
                public final void onAdFailedToLoad(@NonNull LoadAdError adError)
                {
                    // Logged only; no retry is scheduled from this callback.
                    Log.e("[AdsCache]", adError.toString());
                }

                @Override
                public final void onAdLoaded(@NonNull RewardedAd object)
                {
                    RewardedAd ad = (RewardedAd) object;
                    AdHolder holder = new AdHolder<>(ad);
                    ad.getResponseInfo();
                    // Paid events go through the holder, so they reach the listener stored at show
                    // time.
                    ad.setOnPaidEventListener(new PaidEventForwarder(holder));
                    ad.setFullScreenContentCallback(new RewardedFullScreenCallback(holder));
                    RewardedAdCache.this.queue.offer(holder);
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
        // poll takes the head without checking its age. An empty queue shows nothing and never
        // calls the listener.
        AdHolder holder = queue.poll();
        if(holder != null)
        {
            // Stored before show() so full-screen, paid and reward callbacks raised while showing
            // can find the listener.
            holder.adState = listener;
            ((RewardedAd) holder.ad).show(activity, new RewardForwarder(holder));
        }
        // Runs whether or not an ad was shown, keeping the queue topped up.
        loadAd();
    }
}
