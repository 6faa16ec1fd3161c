/*
 * Supplies a deferred log message that reports the stored task-complete flag, building the text
 * only when invoke is called.
 */
package app.ui.callbacks2;

import kotlin.jvm.functions.Function0;

public final class BindDataLog implements Function0 {
    public final boolean isTaskComplete;

    public BindDataLog(boolean isTaskComplete) {
        this.isTaskComplete = isTaskComplete;
    }

    @Override
    public final Object invoke() {
        return "bindData: isLocalExists: isTaskComplete: " + this.isTaskComplete;
    }
}
