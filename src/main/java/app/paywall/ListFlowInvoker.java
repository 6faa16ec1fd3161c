/*
 * Restart callback that replays showBenefitsGradient with the captured Modifier and list, passing
 * the Composer it is invoked with.
 */
package app.paywall;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class ListFlowInvoker implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final int changed;

    public ListFlowInvoker(Modifier modifier, List list, int i) {
        this.modifier = modifier;
        this.items = list;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored; only the saved mask, with bit 0 set, feeds
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PurchaseScreenKt.showBenefitsGradient(this.modifier, this.items, composer, flags);
        return Unit.INSTANCE;
    }
}
