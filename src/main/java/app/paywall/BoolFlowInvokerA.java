/*
 * Restart callback that re-invokes showLoadingIndicator with the captured boolean and the saved
 * changed mask, passing on the Composer it receives.
 */
package app.paywall;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BoolFlowInvokerA implements Function2 {
    public final boolean flag;
    public final int changed;

    public BoolFlowInvokerA(boolean z, int i) {
        this.flag = z;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 of the saved mask marks the call as forced, so the callee recomposes
        // instead of skipping.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PurchaseScreenKt.showLoadingIndicator(this.flag, composer, flags);
        return Unit.INSTANCE;
    }
}
