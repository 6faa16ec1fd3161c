/*
 * Builds, when invoked, a one-line text for the interval-days check: window type, boolean result,
 * the status's last show time and the configured interval in days.
 */
package app.window.check;

import com.zalsabex.android.base.windowcontrol.WindowShowConfig;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

public final class IntervalDaysCheckMessage implements kotlin.jvm.functions.Function0 {
    public final WindowShowConfig config;
    public final WindowShowStatus status;
    public final boolean checkResult;

    public IntervalDaysCheckMessage(WindowShowConfig config, WindowShowStatus status, boolean checkResult) {
        this.status = status;
        this.checkResult = checkResult;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // The status and config getters run at invoke time, not at construction.
        return status.getWindowType() + " checkIntervalDays:" + checkResult + ",lastShowTime:" + status.getLastShowTime() + "|intervalDays:" + config.getIntervalDays();
    }
}
