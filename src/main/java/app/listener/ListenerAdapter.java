/*
 * Wraps one captured object in target and exposes it through several callback interfaces, each of
 * which casts target to the single type it expects. Which methods can be called depends on the
 * constructor argument, because a method whose cast does not match throws ClassCastException. The
 * Function2 constructor stores a lambda that removeFromSharedList later looks for in
 * ObserverRegistry.observers.
 */
package app.listener;

import kotlin.Unit;

import app.observers.ObserverRegistry;

import app.playback.PlaybackEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.storage.n_2;
import com.google.firebase.storage.p_2;

import java.util.ArrayList;
import java.util.List;

import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;

import app.listeners.ListenerSet;

import app.components.ComponentContainer;
import app.components.ComponentFactory;

import kotlin.jvm.functions.Function2;

import app.common.IterableUtils;

public final class ListenerAdapter implements OnDatabaseResetListener, ComponentFactory, p_2.a_2, ListenerSet.Event {
    /**
     * The single captured object that every method casts to its own type, so only the methods
     * matching the constructor argument are usable on a given instance.
     */
    public final Object target;

    public ListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).C((PlaybackEvent) this.target);
    }

    @Override
    public void onDatabaseReset() {
        ((SessionImpressionPrefs) this.target).nukePrefs();
    }

    @Override
    public Object create(ComponentContainer container) {
        return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.target, container);
    }

    public ListenerAdapter(Function2 function2) {
        // Stored as a Lambda so that removeFromSharedList can read it back with the same cast and
        // compare it against entries of the shared list.
        this.target = (Lambda) function2;
    }

    @Override
    public void e(Object listenerObj, Object snapshotObj) {
        OnCanceledListener listener = (OnCanceledListener) listenerObj;
        n_2.a_2 snapshot = (n_2.a_2) snapshotObj;
        n_2 task = (n_2) this.target;
        // getClass() on target throws NullPointerException when target is null, before any other
        // step runs.
        task.getClass();
        com.google.firebase.storage.o_2.c.a(task);
        listener.onCanceled();
    }

    /** Removes the first occurrence of the wrapped lambda from the shared observer list. */
    public void removeFromSharedList() {
        Lambda callback = (Lambda) this.target;
        // Reading observers and assigning the rebuilt list happen under the same lock, so another
        // holder of ObserverRegistry.lock cannot replace the list in between and have its change
        // overwritten.
        synchronized (ObserverRegistry.lock) {
            Iterable iterable = (List) ObserverRegistry.observers;
            List arrayList = new ArrayList(IterableUtils.countOr(iterable, 10));
            boolean removed = false;
            for (Object obj : iterable) {
                boolean keep = true;
                // The removed flag limits removal to the first equal entry: [a, cb, b, cb] becomes
                // [a, b, cb]. If no entry is equal, the copy has the same contents as the old
                // list.
                if (!removed && Intrinsics.areEqual(obj, callback)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    arrayList.add(obj);
                }
            }
            // The field gets a new list object instead of the old list being changed in place.
            ObserverRegistry.observers = arrayList;
        }
    }
}
