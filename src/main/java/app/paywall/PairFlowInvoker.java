/*
 * Restart callback that replays showProductCard with two captured SKU beans and an action, plus
 * the saved changed mask and the Composer it receives.
 */
package app.paywall;

import billing.sku.SkuPackageBean;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PairFlowInvoker implements Function2 {
    public final SkuPackageBean firstSku;
    public final SkuPackageBean secondSku;
    public final Function0 action;
    public final int changed;

    /**
     * The two SKU parameters share a type, so their order decides which becomes firstSku and which
     * secondSku.
     */
    public PairFlowInvoker(
            SkuPackageBean skuPackageBean,
            SkuPackageBean skuPackageBean2,
            Function0 function0,
            int i
    ) {
        this.firstSku = skuPackageBean;
        this.secondSku = skuPackageBean2;
        this.action = function0;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 set here forces the replayed call to recompose.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PurchaseScreenKt.showProductCard(this.firstSku, this.secondSku, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
