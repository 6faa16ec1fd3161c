/*
 * Runnable that performs one deferred action on its single target, chosen by the kind given at
 * construction. The target must have the type each case casts to, or run throws
 * ClassCastException. Most cases hand the target to one method. A few do their own work, such as
 * writing a queue to shared preferences or flagging an update request before processing it.
 */
package app.dispatch3;

import app.ui.listeners.StateNotifier;

import app.deferred.DeferredWork;

import app.prefs.SharedPrefsQueue;

import app.state.UpdateController;

import android.content.SharedPreferences;

import androidx.appcompat.widget.d0_2;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.lottie.L_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.sdk.j_2;
import com.google.android.exoplayer2.source.k_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.vungle.ads.j_2$a;

import app.task.AbstractValueList;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueuedDispatch.dispatch((QueuedDispatch) this.target);
                return;
            case 1:
                ((DeferredWork) this.target).perform();
                return;
            case 2:
                ((StateNotifier) this.target).notifyState(2);
                return;
            case 3:
                AppBackgroundAwareHandler.c((AppBackgroundAwareHandler) this.target);
                return;
            case 4:
                ((k_2) this.target).F = true;
                return;
            case 5:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                if (firebaseMessaging.g.a()) {
                    firebaseMessaging.f();
                    return;
                }
                return;
            case 6:
                SharedPrefsQueue queue = (SharedPrefsQueue) this.target;
                // Holds the items collection's lock for the whole write, so the saved string
                // reflects one consistent set of items whenever other code also synchronizes on
                // it.
                synchronized (queue.items) {
                    SharedPreferences.Editor editor = queue.preferences.edit();
                    // The whole collection is stored as one string under the queue's key,
                    // replacing any earlier value.
                    String key = queue.key;
                    StringBuilder builder = new StringBuilder();
                    // Each item is followed by the separator, the last one included; for example,
                    // items a and b with separator ',' give "a,b,".
                    for (String item : queue.items) {
                        builder.append(item);
                        builder.append(queue.separator);
                    }
                    // commit writes synchronously and blocks this thread until the preferences are
                    // saved; its boolean result is ignored.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 7:
                UpdateController controller = (UpdateController) this.target;
                // requested is set first so that process runs with a pending request already
                // recorded.
                controller.requested = true;
                controller.process();
                return;
            case 8:
                ((d0_2) this.target).a();
                return;
            case 9:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.target;
                int i = 0;
                contentLoadingProgressBar.getClass();
                System.currentTimeMillis();
                // Shows the bar at once; 0 is View.VISIBLE.
                contentLoadingProgressBar.setVisibility(0);
                return;
            case 10:
                // Passes the list of views with 4, which is View.INVISIBLE.
                androidx.fragment.app.FragmentTransition.setViewVisibility((ArrayList) this.target, 4);
                return;
            case 11:
                ((L_2) this.target).c();
                return;
            case 12:
                com.applovin.exoplayer2.ui.b_2.b((com.applovin.exoplayer2.ui.b_2) this.target);
                return;
            case 13:
                MaxAdViewImpl.i((MaxAdViewImpl) this.target);
                return;
            case 14:
                j_2.r((j_2) this.target);
                return;
            case 15:
                BannerViewModel.j((BannerViewModel) this.target);
                return;
            case 16:
                j_2$a.f((com.vungle.ads.j_2) this.target);
                return;
            case 17:
                com.vungle.ads.internal.presenter.f_2.d((com.vungle.ads.internal.presenter.f_2) this.target);
                return;
            // Any kind not matched above, including negative ones, is treated as a
            // ZenroToActivity.
            default:
                ZenroToActivity zenroToActivity = (ZenroToActivity) this.target;
                ZenroToActivity.Launcher launcher = ZenroToActivity.Launcher;
                zenroToActivity.runPendingUpdate();
                return;
        }
    }
}
