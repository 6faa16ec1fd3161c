/*
 * An adapter like EventDispatcher but without a type code. Each method casts the single target to
 * the type it needs, so only the method matching the target's runtime type may be called. It
 * covers AdMob paid events for an AdHolder, a database-reset hook that clears a DBManager table, a
 * Smaato interstitial event filter and a Task continuation.
 */
package ads.cache;

import app.ads.cache2.AdHolder;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;

import com.google.android.exoplayer2.util.ListenerSet;

import net.pubnative.lite.sdk.db.DBManager;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;


public final class InterstitialEventAdapter implements OnPaidEventListener, Continuation, Predicate, OnDatabaseResetListener
{
    public final Object target;

    public InterstitialEventAdapter(Object target)
    {
        this.target = target;
    }

    @Override
    public void onDatabaseReset()
    {
        ((DBManager) target).nukeTable();
    }

    /**
     * The listener is read from the holder when the event fires, after showAd has stored it.
     */
    @Override
    public void onPaidEvent(AdValue adValue)
    {
        ((AdHolder) target).adState.onPaidEvent(adValue);
    }

    @Override
    public boolean test(Object value)
    {
        return InterstitialCsmAdLoader.c((String) target, (SMAInterstitialNetworkEvent) value);
    }

    /**
     * The continuation's result is whatever Utils.a returns for the completion source target and
     * the finished task.
     */
    @Override
    public Object then(Task task)
    {
        return Utils.a((TaskCompletionSource) target, task);
    }
}
