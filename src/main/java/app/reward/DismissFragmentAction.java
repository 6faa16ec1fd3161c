/*
 * A one-argument Kotlin function that takes a View, dismisses the RewardNoPremiumDialogForOthers
 * fragment and then starts OthersPurchaseClickContinuation with it and the SkuPackageBean in a new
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

public final class DismissFragmentAction implements Function1 {
    public final RewardNoPremiumDialogForOthers fragment;
    public final SkuPackageBean callback;

    public DismissFragmentAction(RewardNoPremiumDialogForOthers rewardNoPremiumDialogForOthers, SkuPackageBean skuPackageBean) {
        this.fragment = rewardNoPremiumDialogForOthers;
        this.callback = skuPackageBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Throws if the View argument is null, before the fragment is dismissed.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        RewardNoPremiumDialogForOthers rewardNoPremiumDialogForOthers = this.fragment;
        rewardNoPremiumDialogForOthers.dismiss();
        // MainScope() creates a new scope on each call that is not bound to the fragment, so
        // dismissing it first does not cancel the purchase coroutine.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OthersPurchaseClickContinuation(rewardNoPremiumDialogForOthers, callback, null));
        return Unit.INSTANCE;
    }
}
