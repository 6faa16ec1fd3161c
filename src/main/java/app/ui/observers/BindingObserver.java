/*
 * Routes LiveData updates to one of three targets chosen by kind: a FamilyCustom visibility check,
 * an AdFlipperController visibility update, or a refresh of the AccountRefresher host's panel. The
 * target must match the kind, or the cast throws.
 */
package app.ui.observers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.Observer;

import app.adview.AdFlipperController;
import app.adview.VipObserverLogger;
import app.main.AccountRefresher;
import com.synerix.android.downloader.familyad.custom.FamilyCustom;
import account.db.UserAccount;
import kotlin.jvm.internal.Intrinsics;
import events.EventBus;

public final class BindingObserver implements Observer {
    public final int kind;
    public final Object target;

    public BindingObserver(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean updated;
        switch (this.kind) {
            case 0:
                ((Boolean) obj).getClass();
                // The value is only null-checked; visibility is recomputed from the view's own
                // showAd, and when showAd is set but updateVisibility returns false, the remove
                // listener runs if one is set.
                FamilyCustom adBannerView = (FamilyCustom) this.target;
                Intrinsics.checkNotNullParameter(adBannerView, "this$0");
                updated = FamilyCustom.updateVisibility(adBannerView, adBannerView.showAd);
                if (adBannerView.showAd && !updated) {
                    Function0<Unit> aVar = adBannerView.removeListener;
                    if (aVar != null) {
                        aVar.invoke();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                AdFlipperController adFlipperController = (AdFlipperController) this.target;
                Intrinsics.checkNotNullParameter(adFlipperController, "this$0");
                // The event is posted before the controller is updated, and the new value is
                // passed as the second argument next to the current showing state.
                EventBus.INSTANCE.post(new VipObserverLogger(booleanValue2));
                adFlipperController.setAdVisibility(adFlipperController.isShowing(), booleanValue2);
                return;
            default:
                // The account value is ignored; any change just refreshes the host's panel.
                UserAccount userAccount = (UserAccount) obj;
                ((AccountRefresher) this.target).host.panel.refresh();
                return;
        }
    }
}
