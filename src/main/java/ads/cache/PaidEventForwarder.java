package ads.cache;

import app.ads.cache2.AdHolder;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * The paid-event listener the ad caches set on each loaded ad: paid events go to whatever
 * listener showAd stored in the holder's adState, so they reach the same listener as that ad's
 * full-screen events.
 */
public final class PaidEventForwarder implements OnPaidEventListener
{
    public final AdHolder holder;

    public PaidEventForwarder(AdHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onPaidEvent(AdValue adValue)
    {
        holder.adState.onPaidEvent(adValue);
    }
}
