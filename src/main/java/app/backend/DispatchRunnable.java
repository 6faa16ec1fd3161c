/*
 * Runs one of several actions on target when executed, chosen by kind. Cases 1 to 13 are listed
 * explicitly, and kind 0 or any unlisted value falls to the default branch. Each branch casts
 * target to the type its action needs, so the kind and target given to the constructor must match.
 */
package app.backend;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.vungle.ads.u_2$b;

import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

import app.actions.DefaultValueSupplier;
import app.dialog.DialogController;
import app.dispatch5.WelfareDialog;
import app.dispatch5.WelfareDialogBinder;
import app.dispatch7.BuilderSetterConsumer;

import events.EventBus;

import screens.HostActivity;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        final Object target = this.target;
        switch (this.kind) {
            case 13: {
                // The event is posted to the bus before the controller is told, so bus subscribers
                // see it first.
                EventBus.INSTANCE.post(new DefaultValueSupplier(18));
                ((DialogController) target).onEventPosted();
                break;
            }
            case 12: {
                final int flag = HostActivity.stableFlag;
                final Activity activity = (HostActivity) target;
                // Throws if target is null, before the menu is invalidated.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.invalidateOptionsMenu();
                break;
            }
            case 11: {
                u_2$b.a((com.vungle.ads.u_2) target);
                break;
            }
            case 10: {
                final ResizeManager resizeManager = (ResizeManager) target;
                // The consumer runs only when that field is non-null; otherwise nothing happens.
                Objects.onNotNull(resizeManager.e, new BuilderSetterConsumer(resizeManager, 5));
                break;
            }
            case 9: {
                ((LocationAwareGdprImpl) target).checkConsentCountry();
                break;
            }
            case 8: {
                ExpirationBasedDnsResourceCache.c((ExpirationBasedDnsResourceCache) target);
                break;
            }
            case 7: {
                final com.google.firebase.storage.q_2 storageTask = (com.google.firebase.storage.q_2) target;
                // The finally block runs a() whether k() returns or throws, and the return in the
                // try block still passes through it.
                try {
                    storageTask.k();
                    return;
                }
                finally {
                    storageTask.a();
                }
            }
            case 6: {
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) target);
                break;
            }
            case 5: {
                com.applovin.impl.sdk.k_2.b((com.applovin.impl.sdk.k_2) target);
                break;
            }
            case 4: {
                com.applovin.impl.sdk.j_2.o((com.applovin.impl.sdk.j_2) target);
                break;
            }
            case 3: {
                com.applovin.impl.adview.a_2.v((com.applovin.impl.adview.a_2) target);
                break;
            }
            case 2: {
                final WelfareDialogBinder welfareDialogBinder = (WelfareDialogBinder) target;
                // Each step re-reads the binder's dialog field. If dismissal cleared it, the
                // callback is skipped, and a null dialog or callback is passed over without error.
                final WelfareDialog dialog = welfareDialogBinder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                final WelfareDialog dialog2 = welfareDialogBinder.dialog;
                if (dialog2 != null) {
                    final kotlin.jvm.functions.Function0<Unit> callback = dialog2.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                break;
            }
            case 1: {
                ((BridgeEventHandler) target).onAdStopped();
                break;
            }
            // Kind 0 and any kind not listed above take this branch.
            default: {
                VastElementPresenterImpl.c((VastElementPresenterImpl) target);
                break;
            }
        }
    }
}
