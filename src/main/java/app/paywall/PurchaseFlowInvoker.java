/*
 * Restart callback that captures the Modifier, view model, callback, two actions and item list of
 * one showPurchaseContent call and repeats it with the incoming Composer and a forced changed
 * mask.
 */
package app.paywall;

import app.purchase.VipViewModel;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class PurchaseFlowInvoker implements Function2 {
    public final Modifier modifier;
    public final VipViewModel viewModel;
    public final Function1 callback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final List items;
    public final int changed;

    /**
     * The two Function0 parameters share a type; function0 becomes firstAction and function02
     * secondAction, and swapping them at a call site still compiles.
     */
    public PurchaseFlowInvoker(
            Modifier modifier,
            VipViewModel vipViewModel,
            Function1 oneArgFunction,
            Function0 function0,
            Function0 function02,
            List list,
            int i
    ) {
        this.modifier = modifier;
        this.viewModel = vipViewModel;
        this.callback = oneArgFunction;
        this.firstAction = function0;
        this.secondAction = function02;
        this.items = list;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the saved mask; the Integer argument above is unboxed and discarded, and
        // a null there throws before the callee runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PurchaseScreenKt.showPurchaseContent(this.modifier, this.viewModel, this.callback, this.firstAction, this.secondAction, this.items, composer, flags);
        return Unit.INSTANCE;
    }
}
