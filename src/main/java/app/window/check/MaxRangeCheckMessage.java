/*
 * Builds, when invoked, a one-line text for the max-range check: window type, boolean result, the
 * configured range in days and the status's first show time.
 */
package app.window.check;

import com.zalsabex.android.base.windowcontrol.WindowShowConfig;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

public final class MaxRangeCheckMessage implements kotlin.jvm.functions.Function0 {
    public final WindowShowConfig config;
    public final WindowShowStatus status;
    public final boolean checkResult;

    public MaxRangeCheckMessage(WindowShowConfig config, WindowShowStatus status, boolean checkResult) {
        this.status = status;
        this.checkResult = checkResult;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // The status and config getters run at invoke time, so the text shows their values at that
        // moment.
        return status.getWindowType() + " checkMaxRange:" + checkResult + ",maxRangDays:" + config.getMaxRangDays() + "|firstShowTime:" + status.getFirstShowTime();
    }
}
