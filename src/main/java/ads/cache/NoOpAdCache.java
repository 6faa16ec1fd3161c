/*
 * A cache whose loading and showing do nothing, so showAd never calls the listener. The inherited
 * isExpired and startTasks still act on the supplied queue.
 */
package ads.cache;

import app.advert.AdsCacheListener;


import android.app.Activity;
import android.content.Context;

public final class NoOpAdCache extends AdCache
{
	public NoOpAdCache(Context context, String adUnitId, app.ads.cache2.AdCache queue)
	{
		super(context, adUnitId, queue);
	}

	@Override
	public final void loadAd()
	{
	}

	@Override
	public final void showAd(Activity activity, AdsCacheListener listener)
	{
	}
}
