/*
 * Builds, when invoked, a one-line text for the interval-times check: window type, boolean result,
 * configured interval times and the status's block time.
 */
package app.window.check;

import com.zalsabex.android.base.windowcontrol.WindowShowConfig;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

public final class IntervalTimesCheckMessage implements kotlin.jvm.functions.Function0 {
    public final WindowShowConfig config;
    public final WindowShowStatus status;
    public final boolean checkResult;

    public IntervalTimesCheckMessage(WindowShowConfig config, WindowShowStatus status, boolean checkResult) {
        this.status = status;
        this.checkResult = checkResult;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // With result false, intervalTimes 2 and blockTime 0, the text after the type is "
        // checkIntervalTimes:false,intervalTimes:2|blockTime:0".
        return status.getWindowType() + " checkIntervalTimes:" + checkResult + ",intervalTimes:" + config.getIntervalTimes() + "|blockTime:" + status.getBlockTime();
    }
}
