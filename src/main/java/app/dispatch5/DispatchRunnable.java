/*
 * Runs one of several deferred tasks, chosen by the caseId fixed at construction, and casts target
 * to the type that case needs. Case 0 starts an endless sweep animation on a claim dialog. Case 1
 * takes a Firebase Installations entry through a read, update and write cycle under in-process and
 * cross-process locks. The other numbered cases each forward to a single method of their target.
 * Any caseId not listed, such as 3 or 7, falls to the default, which needs an Activity target and
 * recreates it.
 */
package app.dispatch5;

import com.google.firebase.installations.CrossProcessLock;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.widget.d0_2;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentManager;

import app.ui.listeners.ListenerHost;
import delegate.wrappers.DelegateWrapper;
import runner.ScheduledJob;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.vungle.ads.internal.b_2$a;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashSet;

import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int caseId;

    public DispatchRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0: {
                ClaimSuccessDialog rewardState = (ClaimSuccessDialog) this.target;
                // The image starts fully off the left edge and ends just past the right edge: an
                // image 100 wide in a 1000-wide container moves from -100 to 1100. Run before
                // layout, both widths are 0 and the image does not move.
                float from = -rewardState.binding.firstImage.getWidth();
                float to = rewardState.binding.container.getWidth() + rewardState.binding.firstImage.getWidth();
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(rewardState.binding.firstImage, "translationX", from, to);
                rewardState.animator = ofFloat;
                ofFloat.setDuration(1000);
                // -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so each 1000 ms pass jumps
                // back to the start. The running animator is kept in rewardState.animator.
                ofFloat.setRepeatCount(-1);
                ofFloat.setRepeatMode(1);
                ofFloat.start();
                return;
            }
            case 1: {
                com.google.firebase.installations.FirebaseInstallations installations = (com.google.firebase.installations.FirebaseInstallations) this.target;
                installations.getClass();
                Object lock = com.google.firebase.installations.FirebaseInstallations.m;
                com.google.firebase.installations.local.PersistedInstallationEntry entry;
                // The stored entry is read while both the class-wide lock m and a cross-process
                // lock are held. The finally releases the cross-process lock even if the read
                // throws, and skips it when it is null.
                synchronized (lock) {
                    com.google.firebase.FirebaseApp app = installations.a;
                    app.a();
                    CrossProcessLock processLock = CrossProcessLock.a(app.a);
                    try {
                        entry = installations.c.c();
                    } finally {
                        if (processLock != null) {
                            processLock.c();
                        }
                    }
                }
                com.google.firebase.installations.local.PersistedInstallationEntry updated;
                try {
                    boolean z = true;
                    // Entries with status REGISTER_ERROR or UNREGISTERED go to f. Any other status
                    // proceeds only if d.a accepts the entry; otherwise the task ends without
                    // writing.
                    if (entry.f() != com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus.REGISTER_ERROR && entry.f() != com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                        z = false;
                    }
                    if (z) {
                        updated = installations.f(entry);
                    } else {
                        if (!installations.d.a(entry)) {
                            return;
                        }
                        updated = installations.c(entry);
                    }
                } catch (FirebaseInstallationsException e) {
                    // A FirebaseInstallationsException from either path is passed to g, and
                    // nothing is written back.
                    installations.g(e);
                    return;
                }
                // The updated entry is written back under the same two locks used for the read.
                synchronized (lock) {
                    com.google.firebase.FirebaseApp app = installations.a;
                    app.a();
                    CrossProcessLock processLock = CrossProcessLock.a(app.a);
                    try {
                        installations.c.b(updated);
                    } finally {
                        if (processLock != null) {
                            processLock.c();
                        }
                    }
                }
                synchronized (installations) {
                    // Listeners are called only when some are registered and the b value differs
                    // between the old and new entry; the loop holds the instance lock.
                    if (installations.k.size() != 0 && !TextUtils.equals(entry.b, updated.b)) {
                        for (com.google.firebase.installations.internal.FidListener listener : (HashSet<com.google.firebase.installations.internal.FidListener>) installations.k) {
                            listener.a();
                        }
                    }
                }
                // A REGISTERED result stores its b value in j under the instance lock.
                if (updated.f() == com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus.REGISTERED) {
                    String str = updated.b;
                    synchronized (installations) {
                        installations.j = str;
                    }
                }
                // A REGISTER_ERROR result ends with g and a new exception.
                if (updated.f() == com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                    installations.g(new FirebaseInstallationsException());
                    return;
                }
                // Only a c status other than NOT_GENERATED and ATTEMPT_MIGRATION sends the entry
                // to h; those two statuses end with g and the IOException below.
                if (updated.c != com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus.NOT_GENERATED) {
                    if (updated.c != com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION) {
                        installations.h(updated);
                        return;
                    }
                }
                installations.g(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                return;
            }
            case 2: {
                ListenerHost listenerHost = (ListenerHost) this.target;
                // The animator starts before animate is called with the view and 0L.
                listenerHost.animator.start();
                listenerHost.animate(listenerHost.view, 0L);
                return;
            }
            // Cases 4 to 16 each hand the target to one method, either called on it or taking it
            // as the argument of a static method.
            case 4: {
                ((ScheduledJob) this.target).execute();
                return;
            }
            case 5: {
                com.google.android.exoplayer2.source.rtsp.f_2.m((com.google.android.exoplayer2.source.rtsp.f_2) this.target);
                return;
            }
            case 6: {
                ((d0_2) this.target).c(false);
                return;
            }
            case 9: {
                AppLovinNativeAdImpl.b((AppLovinNativeAdImpl) this.target);
                return;
            }
            case 10: {
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            }
            case 11: {
                ((SmaatoSdkViewModel) this.target).onAdExpired();
                return;
            }
            case 12: {
                b_2$a.b((com.vungle.ads.internal.b_2) this.target);
                return;
            }
            case 13: {
                com.vungle.ads.internal.load.c_2.a((com.vungle.ads.internal.load.c_2) this.target);
                return;
            }
            case 14: {
                com.vungle.ads.internal.presenter.f_2.e((com.vungle.ads.internal.presenter.f_2) this.target);
                return;
            }
            case 16: {
                ((PNAPIContentInfoView) this.target).closeLayout();
                return;
            }
            default: {
                Activity activity = (Activity) this.target;
                // A finishing activity is not recreated.
                if (activity.isFinishing()) {
                    return;
                }
                // From API 28 the platform recreate is used directly; below it androidx's recreator
                // restarts the activity (a plain recreate where that fails).
                androidx.core.app.ActivityCompat.recreate(activity);
                return;
            }
        }
    }
}
