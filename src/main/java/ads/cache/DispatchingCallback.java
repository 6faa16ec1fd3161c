/*
 * A single adapter class standing in for many single-method callback interfaces. Each instance
 * holds an Object target, and most methods cast it to the type that method needs and forward the
 * call. An instance is meant for whichever interface matches its target; calling any other method
 * throws ClassCastException at the cast. The int type matters only to invoke, where 10 and 11 pick
 * the event sent to a playback EventListener. The reward callback reaches the ads cache through
 * the listener kept in an AdHolder target. The Task continuation does Firebase Remote Config
 * activation work on the target's caches.
 */
package ads.cache;

import android.graphics.ColorSpace;
import android.util.Log;
import android.view.View;

import app.ads.cache2.AdHolder;

import app.feedback.FeedbackCallback;
import app.feedback.ShareUtils;

import com.applovin.impl.hc_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.p9_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.tl;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.storage.StorageRegistrar;

import java.io.IOException;
import java.util.List;

import com.google.android.exoplayer2.util.ListenerSet;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

import org.json.JSONArray;
import org.json.JSONException;

import playback.EventListener;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class DispatchingCallback implements OnUserEarnedRewardListener, j2_2.c_2, hc_2.a_2, mapping.Mapper, com.google.firebase.components.ComponentFactory, Continuation, transfer.TransferFunction, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, HyBidAdvertisingId.Listener, CloseButtonListener, ListenerSet.Event
{
    /**
     * Selects the branch in invoke. It is set by the caller, or fixed to 10 or 11 by the dedicated
     * constructors.
     */
    public final int type;
    /**
     * The single receiver for every forwarded call; its runtime type must match whichever method
     * is used.
     */
    public final Object target;

    public DispatchingCallback(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public void a(View adView)
    {
        p9_2.b((p9_2) target, adView);
    }

    @Override
    public Object apply(Object o)
    {
        return com.applovin.impl.sdk.ad.b_2.H((com.applovin.impl.sdk.ad.b_2) target, (tl) o);
    }

    /**
     * Firebase component factory hook: the registrar target builds the component from the
     * container, so this instance must carry a StorageRegistrar target.
     */
    @Override
    public Object create(ComponentContainer container)
    {
        return StorageRegistrar.a((StorageRegistrar) target, container);
    }

    /**
     * Critical-section body for the transport synchronization guard; the store task's perform
     * result becomes the section's return value.
     */
    @Override
    public Object execute()
    {
        return ((storage.StoreTask) target).perform();
    }

    /**
     * Applies the RGB color space's opto-electronic transfer function (linear to encoded).
     * EventDispatcher.transform applies the inverse EOTF to the same kind of target.
     */
    @Override
    public double transform(double v)
    {
        return ((ColorSpace.Rgb) target).getOetf().applyAsDouble(v);
    }

    @Override
    public void invoke(Object value)
    {
        // Type 10 reports a load error and type 11 hands on the chats constructor's list; any
        // other type returns without touching the listener.
        int type = this.type;
        // The cast runs before the switch, so even a type that falls to default needs an
        // EventListener value or it throws.
        EventListener listener = (EventListener) value;
        switch(type)
        {
            case 10:
                listener.onLoadError((ShareUtils) target);
                return;
            case 11:
                listener.onCues((List) target);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCloseButtonVisible()
    {
        VastInterstitialActivity.c((VastInterstitialActivity) target);
    }

    @Override
    public void onHyBidAdvertisingIdFinish(String deviceAdvertiserId, Boolean limitAdvertisingTrackingEnabled)
    {
        DeviceInfo.a((DeviceInfo) target, deviceAdvertiserId, limitAdvertisingTrackingEnabled);
    }

    /**
     * Passes the reward to the listener showAd stored in the AdHolder target. It is read at reward
     * time, so it must already be assigned by then.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem)
    {
        ((AdHolder) target).adState.onUserEarnedReward(rewardItem);
    }

    /**
     * Continuation run after an activation task. On success it replaces the fetched cache's
     * pending task, deletes its file, hands the activated configs' experiments to ABT and the
     * rollouts state to subscribers, then returns true. A failed task skips all of this and
     * returns false.
     */
    @Override
    public Object then(Task task)
    {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) target;
        // Stays false unless the task succeeded, which is the Boolean the continuation yields.
        boolean successfulActivatingConfigsCopyToReturn = false;
        if(task.isSuccessful())
        {
            com.google.firebase.remoteconfig.internal.ConfigCacheClient activatedAbtPropsCache = remoteConfig.fetchedCache;
            synchronized(activatedAbtPropsCache)
            {
                // Done under the cache's own lock; the file deletion below takes the storage
                // client's lock instead, so the two steps are not atomic together.
                activatedAbtPropsCache.pending = Tasks.forResult(null);
            }
            com.google.firebase.remoteconfig.internal.ConfigStorageClient fileStore = activatedAbtPropsCache.storage;
            synchronized(fileStore)
            {
                fileStore.context.deleteFile(fileStore.fileName);
            }
            // The task result holds the activated configs. A null result skips experiments and
            // rollouts but still counts as success below.
            com.google.firebase.remoteconfig.internal.b_2 fetchedConfigsCache = (com.google.firebase.remoteconfig.internal.b_2) task.getResult();
            if(fetchedConfigsCache != null)
            {
                JSONArray experiments = fetchedConfigsCache.d;
                com.google.firebase.abt.FirebaseABTesting abtIntegrationHelper = remoteConfig.abtHelper;
                if(abtIntegrationHelper != null)
                {
                    try
                    {
                        // A JSON parse error is logged as an error and an ABT update error as a
                        // warning. Neither stops the rollouts step.
                        abtIntegrationHelper.replaceExperiments(FirebaseRemoteConfig.parseExperiments(experiments));
                    }
                    catch(JSONException e)
                    {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    }
                    catch(AbtException e)
                    {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }

                com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler rolloutsStateSubscribersHandler = remoteConfig.rolloutsHandler;
                try
                {
                    // The rollouts state is built once, and each subscriber gets its own executor
                    // task carrying it. A FirebaseRemoteConfigException from creation or dispatch
                    // skips the remaining subscribers.
                    com.google.firebase.remoteconfig.interop.rollouts.RolloutsState rolloutsState2 = rolloutsStateSubscribersHandler.stateFactory.create(fetchedConfigsCache);
                    for(com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber subscriber : rolloutsStateSubscribersHandler.subscribers)
                    {
                        rolloutsStateSubscribersHandler.executor.execute(new androidx.appcompat.app.j_2(7, subscriber, rolloutsState2));
                    }
                }
                catch(FirebaseRemoteConfigException e)
                {
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e);
                }
            }
            else
            {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            // Reached on every successful task, including the null-result branch that only logs.
            successfulActivatingConfigsCopyToReturn = true;
        }
        return successfulActivatingConfigsCopyToReturn;
    }

    /**
     * Fixes type 10 and keeps utils as the target, which invoke later hands to onLoadError.
     */
    public DispatchingCallback(EventListener.Owner owner, FeedbackCallback pd, final ShareUtils utils, IOException e, boolean trueSuccessFalseException)
    {
        this.type = 10;
        this.target = utils;
    }

    @Override
    public void a(Object event)
    {
        r0_2.Y((s0_2.a_2) target, (s0_2) event);
    }

    public DispatchingCallback(EventListener.Owner owner, List chats)
    {
        // Type 11 hands the list to the listener's onCues in invoke.
        this.type = 11;
        this.target = chats;
    }
}
