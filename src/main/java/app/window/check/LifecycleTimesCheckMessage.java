/*
 * Builds, when invoked, a one-line text for the lifecycle-times check: window type, boolean
 * result, the configured lifecycle times and the status's current lifecycle count.
 */
package app.window.check;

import com.zalsabex.android.base.windowcontrol.WindowShowConfig;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

public final class LifecycleTimesCheckMessage implements kotlin.jvm.functions.Function0 {
    public final WindowShowConfig config;
    public final WindowShowStatus status;
    public final boolean checkResult;

    public LifecycleTimesCheckMessage(WindowShowConfig config, WindowShowStatus status, boolean checkResult) {
        this.status = status;
        this.checkResult = checkResult;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // checkResult is fixed at construction, while the config and status values are read when
        // invoke runs.
        return status.getWindowType() + " checkLifecycleTimes:" + checkResult + ",lifecycleTimes:" + config.getLifecycleTimes() + "|currentLifecycleTime:" + status.getCurrentLifecycleTime();
    }
}
