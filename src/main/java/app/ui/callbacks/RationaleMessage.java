/*
 * Builds a log message that reports whether the permission rationale is shown, and returns the
 * text from invoke.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function0;

public final class RationaleMessage implements Function0 {
    public final boolean showRationale;

    public RationaleMessage(boolean showRationale) {
        this.showRationale = showRationale;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "alertRequestPermissionRationale: isShowRationale=" + showRationale;
    }
}
