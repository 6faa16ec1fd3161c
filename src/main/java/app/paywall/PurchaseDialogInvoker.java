/*
 * Restart callback serving two composables chosen by which constructor built it: the view-model
 * constructor sets kind 0 and replays showProductList, the list constructor sets kind 1 and
 * replays PaywallContent.showBenefits. first and second are stored untyped and cast back in
 * invoke, so their types depend on kind.
 */
package app.paywall;

import app.purchase.VipViewModel;
import billing.sku.SkuPackageBean;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class PurchaseDialogInvoker implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    public PurchaseDialogInvoker(VipViewModel vipViewModel, Function1 oneArgFunction, int i) {
        this.kind = 0;
        this.first = vipViewModel;
        this.second = oneArgFunction;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Any kind other than 0 takes the benefits branch; both branches set bit 0 of the saved
        // mask before updateChangedFlags.
        switch (i) {
            case 0:
                num.intValue();
                int listFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PurchaseScreenKt.showProductList((VipViewModel) this.first, (Function1) this.second, composer, listFlags);
                break;
            default:
                num.getClass();
                int benefitFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaywallContent.showBenefits((List) this.first, (SkuPackageBean) this.second, composer, benefitFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the list as first and the SKU as second, matching the casts in the default branch.
     */
    public PurchaseDialogInvoker(List list, SkuPackageBean skuPackageBean, int i) {
        this.kind = 1;
        this.first = list;
        this.second = skuPackageBean;
        this.changed = i;
    }
}
