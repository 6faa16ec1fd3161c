/*
 * A second multi-interface adapter. Each method casts the stored target to what it needs and
 * forwards to it or to a static helper, so an instance works only through the interface matching
 * its target. invoke branches on type: 8 reports a player state change from a WallpaperHelper
 * target. Every other type, including 9 from the PlaybackException constructor, reports a player
 * error. onPaidEvent passes AdMob revenue events to the listener in an AdHolder target.
 */
package ads.cache;

import android.app.Application;
import android.graphics.ColorSpace;

import app.ads.cache2.AdHolder;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.p_2;
import com.smaato.sdk.banner.csm.SMABannerNetworkEvent;
import com.smaato.sdk.banner.model.csm.BannerCsmAdLoader;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.util.fi.Predicate;

import java.io.OutputStream;

import com.google.android.exoplayer2.util.ListenerSet;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;

import org.json.JSONArray;

import playback.EventListener;

import wallpaper.WallpaperHelper;

public final class EventDispatcher implements OnPaidEventListener, Request.Body, mapping.Mapper, p_2.a_2, Predicate, transfer.TransferFunction, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, OnDatabaseResetListener, ListenerSet.Event
{
    public final int type;
    public final Object target;

    public EventDispatcher(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object apply(Object o)
    {
        return com.applovin.impl.sdk.ad.b_2.M((com.applovin.impl.sdk.ad.b_2) target, (JSONArray) o);
    }

    @Override
    public void e(Object listener, Object snapshot)
    {
        // Success hook for a Firebase Storage task. The task target is handed to the o_2.c helper
        // first, and only then does the success listener receive the snapshot.
        OnSuccessListener successListener = (OnSuccessListener) listener;
        com.google.firebase.storage.n_2.a_2 taskSnapshot = (com.google.firebase.storage.n_2.a_2) snapshot;
        com.google.firebase.storage.n_2 task = (com.google.firebase.storage.n_2) target;
        com.google.firebase.storage.o_2.c.a(task);
        successListener.onSuccess(taskSnapshot);
    }

    @Override
    public Object execute()
    {
        return ((storage.StoreQuery) target).load();
    }

    @Override
    public double transform(double v)
    {
        // Electro-optical transfer function of the RGB color space, the inverse direction of
        // DispatchingCallback.transform.
        return ((ColorSpace.Rgb) target).getEotf().applyAsDouble(v);
    }

    @Override
    public void invoke(Object value)
    {
        // Type 8 reads playWhenReady and playbackState from the WallpaperHelper target. The
        // default branch casts both value and target, so any type other than 8 needs a
        // PlaybackException target and an EventListener value.
        switch(type)
        {
            case 8:
                Player.Listener listener = (Player.Listener) value;
                listener.onPlayerStateChanged(((WallpaperHelper) target).playWhenReady, ((WallpaperHelper) target).playbackState);
                return;
            default:
                EventListener listener1 = (EventListener) value;
                listener1.onPlayerError((PlaybackException) target);
        }
    }

    @Override
    public void onDatabaseReset()
    {
        HyBid.c((Application) target);
    }

    /**
     * Reads holder.adState when the revenue event arrives, so it reaches the listener that showAd
     * set.
     */
    @Override
    public void onPaidEvent(AdValue adValue)
    {
        ((AdHolder) target).adState.onPaidEvent(adValue);
    }

    @Override
    public boolean test(Object value)
    {
        return BannerCsmAdLoader.b((String) target, (SMABannerNetworkEvent) value);
    }

    @Override
    public void writeTo(OutputStream outputStream)
    {
        Request.a((byte[]) target, outputStream);
    }

    public EventDispatcher(EventListener.Owner owner, PlaybackException exception)
    {
        // Type 9 is not matched in invoke, so it takes the default player-error branch with this
        // exception.
        type = 9;
        target = exception;
    }
}
