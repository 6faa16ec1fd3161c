/*
 * Receives Boolean LiveData values and dispatches on kind: kind 0 rechecks a FamilyCustom view's
 * visibility, kind 1 shows or reloads content in a BrowserActivity and posts a status event, and
 * any other kind refreshes the current member card. The cast to Boolean happens before the switch,
 * so every kind throws ClassCastException for a non-Boolean value.
 */
package app.ui.observers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.view.View;

import androidx.lifecycle.Observer;

import com.synerix.android.downloader.familyad.custom.FamilyCustom;

import app.binding.FabPagerBinding;
import app.ui.menu.MemberCardAdapter;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;
import purchase.StatusMessage;
import events.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class FamilyObserver implements Observer {
    public final int kind;
    public final Object target;

    public FamilyObserver(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                bool.getClass();
                FamilyCustom familyCustom = (FamilyCustom) obj2;
                int i2 = FamilyCustom.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(familyCustom, "this$0");
                // The boolean value is ignored; when showAd is set but updateVisibility returns
                // false, the remove listener is invoked if present.
                boolean z12 = FamilyCustom.updateVisibility(familyCustom, familyCustom.showAd);
                if (familyCustom.showAd && !z12) {
                    Function0<Unit> function0 = familyCustom.removeListener;
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BrowserActivity browserActivity = (BrowserActivity) obj2;
                boolean z22 = bool.booleanValue();
                int i3 = BrowserActivity.START_VALUE;
                browserActivity.getClass();
                // The status event is posted first and carries the new value and the constant 2.
                EventBus.INSTANCE.post(new StatusMessage(z22, 2));
                // On false the web view is made invisible (4) and the middle layout visible (0),
                // and an unset binding throws UninitializedPropertyAccessException; on true the
                // page reloads instead.
                if (!z22) {
                    View view = browserActivity.webView;
                    if (view != null) {
                        view.setVisibility(4);
                    }
                    FabPagerBinding fabPagerBinding = browserActivity.binding;
                    if (fabPagerBinding != null) {
                        fabPagerBinding.middleLayout.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    browserActivity.reloadPage();
                }
                return;
            default:
                MemberCardAdapter memberCardAdapter = (MemberCardAdapter) obj2;
                // Unboxing throws on a null value; otherwise the value is ignored and only an
                // existing holder is refreshed.
                bool.booleanValue();
                MemberCardAdapter.MemberHolder memberHolder = memberCardAdapter.getCurrentHolder();
                if (memberHolder != null) {
                    memberHolder.refresh();
                    return;
                }
                return;
        }
    }
}
