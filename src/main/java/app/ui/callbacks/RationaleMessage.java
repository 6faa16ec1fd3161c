package app.ui.callbacks;

import app.functions.NoArgFunction;

/**
 * Builds the log text lazily, so the string is made only when invoked.
 */
public final class RationaleMessage implements NoArgFunction {
    public final boolean showRationale;

    public RationaleMessage(boolean showRationale) {
        this.showRationale = showRationale;
    }

    @Override // app.functions.NoArgFunction
    public final Object invoke() {
        return "alertRequestPermissionRationale: isShowRationale=" + showRationale;
    }
}
