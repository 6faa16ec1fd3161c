/*
 * A Runnable that, once a minute on its Handler, asks the cache to drop an over-age head ad and
 * loads a replacement only when the check reports one was dropped.
 */
package ads.cache;

import android.os.Handler;

/**
 * Periodic check to see if the queued ads have expired
 */
public final class AdExpiryCheckTask implements Runnable
{
    public final AdCache cache;
    public final long maxAgeMillis;
    public final Handler handler;

    public AdExpiryCheckTask(long maxAgeMillis, AdCache cache, Handler handler)
    {
        this.cache = cache;
        this.maxAgeMillis = maxAgeMillis;
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        Handler handler = this.handler;
        AdCache cache = this.cache;
        try
        {
            if(cache.isExpired(maxAgeMillis))
            {
                cache.loadAd();
            }
        }
        catch(Exception e)
        {
            throw new RuntimeException("Failed to initiate AdExpiryChecker for " + cache.adUnitId + " - " + e);
        }
        finally
        {
            // The repost sits in finally, so the minute-by-minute check keeps going even when run
            // throws. The delay is a fixed 60000 ms, independent of maxAgeMillis.
            handler.postDelayed(this, 60000L);
        }
    }
}
