/*
 * Relays each full-screen event of one app-open ad to the AdsCacheListener kept in its AdHolder.
 * Every method reads holder.adState at event time rather than at construction, so the listener
 * that showAd assigns just before show() is the one notified.
 */
package ads.cache;

import androidx.annotation.NonNull;

import app.ads.cache2.AdHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * FullScreenContent Callback that forwards to the listener stored in an AdHolder
 */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback
{
    public final AdHolder holder;

    public AppOpenFullScreenCallback(AdHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onAdClicked()
    {
        holder.adState.onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        holder.adState.onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError)
    {
        holder.adState.onAdFailedToShowFullScreenContent(adError);
    }

    @Override
    public final void onAdImpression()
    {
        holder.adState.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent()
    {
        holder.adState.onAdShowedFullScreenContent();
    }
}
