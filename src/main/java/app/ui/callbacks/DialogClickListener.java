/*
 * Click listener whose type picks one of two handlers. Type 0 runs an optional action and then
 * dismisses a permission rationale dialog. Any other type reports a universal dialog action,
 * passes the jump to the shared dialog callbacks and may close the dialog.
 */
package app.ui.callbacks;

import app.dispatch.ExecutorFactory;
import kotlin.jvm.functions.Function0;
import app.host.DialogHost;
import app.report.EventReporter;
import promo.dialog.PromoDialogConfig;
import promo.dialog.DialogCallbacks;
import promo.universal.UniversalDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Type 0 expects a nullable Function0 and a PermissionRationaleDialog. Any other type expects
 * a UniversalDialog and its PromoDialogConfig.
 */
public final class DialogClickListener implements View.OnClickListener {
    // Selects which click handler runs.
    public final int type;
    public final Object target;
    public final Object argument;

    public DialogClickListener(int id, Object obj, Object obj2) {
        this.type = id;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.type;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (id) {
            case 0:
                Function0 action = (Function0) obj;
                // A null action is allowed, and the rationale dialog is dismissed either way.
                if (action != null) {
                    action.invoke();
                }
                ((PermissionRationaleDialog) obj2).dismiss();
                break;
            default:
                UniversalDialog dialog = (UniversalDialog) obj;
                PromoDialogConfig config = (PromoDialogConfig) obj2;
                Context context2 = dialog.getContext();
                Bundle bundle = dialog.eventParams();
                // The action event needs both a context and a registered eventReporter. If either
                // is missing, only the report is skipped and the jump still runs.
                if (context2 != null) {
                    EventReporter reporter = ExecutorFactory.eventReporter;
                    if (reporter != null) {
                        reporter.invoke(context2, "universal_dialog_action", bundle);
                    }
                }
                DialogCallbacks callbacks = UniversalDialog.callbacks;
                // The jump uses the config's dialogName and linkInfo. If no callbacks are
                // registered, no jump happens.
                if (callbacks != null) {
                    callbacks.handleDialogActionJump(dialog.getContext(), config.dialogName, config.linkInfo);
                }
                // Dismisses only when isShowClose equals true. Otherwise the dialog stays open
                // after the action.
                if (config.isShowClose.equals(true)) {
                    DialogHost.dismiss(dialog);
                }
                break;
        }
    }
}
