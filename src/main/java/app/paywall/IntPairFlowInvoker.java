/*
 * Restart callback that replays showHeader with the captured int value and the saved changed mask.
 */
package app.paywall;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IntPairFlowInvoker implements Function2 {
    public final int value;
    public final int changed;

    public IntPairFlowInvoker(int i, int i2) {
        this.value = i;
        this.changed = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // value is passed unchanged; only changed is adjusted, by setting bit 0 and running it
        // through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PurchaseScreenKt.showHeader(this.value, composer, flags);
        return Unit.INSTANCE;
    }
}
