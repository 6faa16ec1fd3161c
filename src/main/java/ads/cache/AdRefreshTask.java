/*
 * A Runnable that calls the cache's loadAd and then reposts itself on the same Handler after
 * intervalSeconds, so one post keeps loads going repeatedly.
 */
package ads.cache;

import android.os.Handler;
import android.util.Log;

/**
 * Loads an ad and reschedules itself after the given number of seconds
 */
public final class AdRefreshTask implements Runnable
{
    public final AdCache cache;
    public final Handler handler;
    public final long intervalSeconds;

    public AdRefreshTask(long intervalSeconds, AdCache cache, Handler handler)
    {
        this.cache = cache;
        this.handler = handler;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public final void run()
    {
        long interval = this.intervalSeconds;
        Handler handler = this.handler;
        try
        {
            cache.loadAd();
        }
        catch (Exception e)
        {
            // Load failures are logged and swallowed so one bad load does not stop the schedule.
            Log.e("[AdsCache]", "Failed to load ad", e);
        }
        finally
        {
            // Seconds are converted to milliseconds: intervalSeconds 30 gives a 30000 ms delay,
            // and 0 reposts with no delay.
            handler.postDelayed(this, interval * 1000L);
        }
    }
}
