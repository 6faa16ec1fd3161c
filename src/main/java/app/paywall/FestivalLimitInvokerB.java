/*
 * Restart callback for HolidayOffer that keeps all eight of its arguments plus the changed mask
 * and, each time it is invoked, repeats the call with the given Composer. Its two Function1 slots
 * and three boolean slots are positional, so the constructor order must match the field order.
 */
package app.paywall;

import billing.sku.SkuPackageBean;
import androidx.compose.runtime.Composer;
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FestivalLimitInvokerB implements Function2 {
    public final boolean flag;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function0 action;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final PurchaseConfig.FestivalLimitConfig festivalLimitConfig;
    public final SkuPackageBean skuPackageBean;
    public final int changed;

    /**
     * Each parameter is stored as is in the field at the same position.
     */
    public FestivalLimitInvokerB(
            boolean z,
            Function1 oneArgFunction,
            Function1 oneArgFunction2,
            Function0 function0,
            boolean z2,
            boolean z3,
            PurchaseConfig.FestivalLimitConfig festivalLimitConfig,
            SkuPackageBean skuPackageBean,
            int i
    ) {
        this.flag = z;
        this.firstCallback = oneArgFunction;
        this.secondCallback = oneArgFunction2;
        this.action = function0;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.festivalLimitConfig = festivalLimitConfig;
        this.skuPackageBean = skuPackageBean;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument only gets a null check through getClass(); bit 0 of the saved mask
        // is then set before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // HolidayOffer receives the Composer second to last and the flags last.
        HolidayOfferKt.HolidayOffer(this.flag, this.firstCallback, this.secondCallback, this.action, this.secondFlag, this.thirdFlag, this.festivalLimitConfig, this.skuPackageBean, composer, flags);
        return Unit.INSTANCE;
    }
}
