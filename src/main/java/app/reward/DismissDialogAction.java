package app.reward;

import android.view.View;

import billing.sku.SkuPackageBean;

import coroutines.AppDispatchers;
import coroutines.CoroutineLauncher;

import functions.OneArgFunction;

import runtime.Unit;
import runtime.support.Intrinsics;

public final class DismissDialogAction implements OneArgFunction {
    public final RewardNoPremiumDialog dialog;
    public final SkuPackageBean callback;

    public DismissDialogAction(RewardNoPremiumDialog rewardNoPremiumDialog, SkuPackageBean skuPackageBean) {
        this.dialog = rewardNoPremiumDialog;
        this.callback = skuPackageBean;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        RewardNoPremiumDialog rewardNoPremiumDialog = this.dialog;
        rewardNoPremiumDialog.dismiss();
        CoroutineLauncher.launch(AppDispatchers.mainScope(), null, null, new BatchPurchaseClickContinuation(rewardNoPremiumDialog, this.callback, null), 3);
        return Unit.INSTANCE;
    }
}
