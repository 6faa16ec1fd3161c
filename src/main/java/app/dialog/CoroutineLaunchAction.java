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
        le.e_2.c(
                le.B_2.b(), null, null, new NoLoginLogAction(presenter, item, null), 3);
        // Dismissal comes after the launch call, so the action is started with this presenter and
        // item before the dialog closes.
        presenter.dismissSafely();
        return kotlin.Unit.INSTANCE;
    }
}
