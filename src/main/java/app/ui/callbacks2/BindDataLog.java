package app.ui.callbacks2;

import functions.NoArgFunction;

/**
 * Deferred log message, built only when invoke runs, for bindData.
 */
public final class BindDataLog implements NoArgFunction {
    public final boolean isTaskComplete;

    public BindDataLog(boolean isTaskComplete) {
        this.isTaskComplete = isTaskComplete;
    }

    @Override
    public final Object invoke() {
        return "bindData: isLocalExists: isTaskComplete: " + this.isTaskComplete;
    }
}
