/*
 * Restart callback for showLegalLinks, which takes no captured values; only the changed mask is
 * kept.
 */
package app.paywall;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlagFlowInvoker implements Function2 {
    public final int changed;

    public FlagFlowInvoker(int i) {
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit set here forces recomposition; the Integer argument above is unboxed and
        // ignored, so a null one throws.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The Composer comes before the flags, as in the sibling screen calls.
        PurchaseScreenKt.showLegalLinks(composer, flags);
        return Unit.INSTANCE;
    }
}
