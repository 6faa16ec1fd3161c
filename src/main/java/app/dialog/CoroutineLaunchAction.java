/*
 * Click handler for a LoginVipDialog option. Given the clicked view, it launches a
 * NoLoginLogAction coroutine for the chosen SkuPackageBean on a new main scope, then dismisses the
 * dialog.
 */
package app.dialog;

import android.view.View;

import billing.sku.SkuPackageBean;

public final class CoroutineLaunchAction implements kotlin.jvm.functions.Function1 {

    public final LoginVipDialog presenter;

    public final SkuPackageBean item;

    public CoroutineLaunchAction(LoginVipDialog presenter, SkuPackageBean item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        // The scope is created here and never stored, so nothing in this class can cancel it. The
        // launch is requested before dismissSafely runs.
        kotlinx.coroutines.BuildersKt.launch(
                kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NoLoginLogAction(presenter, item, null));
        presenter.dismissSafely();
        return kotlin.Unit.INSTANCE;
    }
}
