/*
 * Builds, when invoked, a one-line text for the start-threshold check: window type, the result,
 * the status's try-show count and the threshold's configured times.
 */
package app.window.check;

import com.zalsabex.android.base.windowcontrol.StartThreshold;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

public final class StartThresholdCheckMessage implements kotlin.jvm.functions.Function0 {
    public final StartThreshold startThreshold;
    public final WindowShowStatus status;
    /**
     * The result is an int here, unlike the boolean results of the other check messages, and
     * prints as a number.
     */
    public final int checkResult;

    public StartThresholdCheckMessage(WindowShowStatus status, int checkResult, StartThreshold startThreshold) {
        this.status = status;
        this.checkResult = checkResult;
        this.startThreshold = startThreshold;
    }

    @Override
    public final Object invoke() {
        return status.getWindowType() + " checkStartThreshold:" + checkResult + ",tryShowTimes:" + status.getTryShowTimes() + "|configTimes:" + startThreshold.getTimes();
    }
}
