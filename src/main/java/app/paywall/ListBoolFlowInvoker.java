/*
 * Captures every argument of one showPurchaseScreen call and, when invoked with a Composer,
 * repeats that call with the same values and a forced changed mask.
 */
package app.paywall;

import app.purchase.VipViewModel;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/**
 * Restart callback for showPurchaseScreen with ten captured arguments. The three Function1
 * fields and the two lists share types, so a swapped constructor argument compiles but lands in
 * the wrong slot.
 */
public final class ListBoolFlowInvoker implements Function2 {
    public final VipViewModel viewModel;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function0 action;
    public final Function1 thirdCallback;
    public final Function2 handler;
    public final List firstItems;
    public final List secondItems;
    public final boolean flag;
    public final int changed;

    /**
     * Parameters go to fields in order: the first Function1 becomes firstCallback, the second
     * secondCallback, the third thirdCallback; list becomes firstItems and list2 secondItems.
     */
    public ListBoolFlowInvoker(
            VipViewModel vipViewModel,
            Function1 oneArgFunction,
            Function1 oneArgFunction2,
            Function0 function0,
            Function1 oneArgFunction3,
            Function2 function2,
            List list,
            List list2,
            boolean z,
            int i
    ) {
        this.viewModel = vipViewModel;
        this.firstCallback = oneArgFunction;
        this.secondCallback = oneArgFunction2;
        this.action = function0;
        this.thirdCallback = oneArgFunction3;
        this.handler = function2;
        this.firstItems = list;
        this.secondItems = list2;
        this.flag = z;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before updateChangedFlags makes the replayed call recompose rather than
        // skip.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments are passed in field declaration order, with thirdCallback after action and the
        // handler before the lists, followed by the Composer and flags.
        PurchaseScreenKt.showPurchaseScreen(this.viewModel, this.firstCallback, this.secondCallback, this.action, this.thirdCallback, this.handler, this.firstItems, this.secondItems, this.flag, composer, flags);
        return Unit.INSTANCE;
    }
}
