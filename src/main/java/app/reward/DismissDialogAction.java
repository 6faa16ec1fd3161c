/*
 * A one-argument Kotlin function that takes a View, dismisses the RewardNoPremiumDialog and then
 * starts BatchPurchaseClickContinuation with the dialog and the SkuPackageBean in a new
 * main-thread coroutine.
 */
package app.reward;

import android.view.View;

import billing.sku.SkuPackageBean;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogAction implements Function1 {
    public final RewardNoPremiumDialog dialog;
    public final SkuPackageBean callback;

    public DismissDialogAction(RewardNoPremiumDialog rewardNoPremiumDialog, SkuPackageBean skuPackageBean) {
        this.dialog = rewardNoPremiumDialog;
        this.callback = skuPackageBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Throws if the View argument is null, before anything is dismissed.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        RewardNoPremiumDialog rewardNoPremiumDialog = this.dialog;
        rewardNoPremiumDialog.dismiss();
        // MainScope() creates a new scope on each call that is not tied to the dialog, so the
        // dismissal above does not cancel the purchase coroutine.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BatchPurchaseClickContinuation(rewardNoPremiumDialog, this.callback, null));
        return Unit.INSTANCE;
    }
}
