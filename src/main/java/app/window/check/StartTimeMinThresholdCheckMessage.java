/*
 * Builds, when invoked, a one-line text for the start-time minimum-threshold check: window type,
 * boolean result, time left, current time, the status's first try-show time today and the
 * configured threshold.
 */
package app.window.check;

import app.backend.TextBuilderUtil;

import com.zalsabex.android.base.windowcontrol.WindowShowConfig;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

public final class StartTimeMinThresholdCheckMessage implements kotlin.jvm.functions.Function0 {
    public final long timeLeft;
    public final WindowShowConfig config;
    public final WindowShowStatus status;
    public final boolean checkResult;
    public final long currentTime;

    /**
     * checkResult, timeLeft and currentTime are copied at construction; the status and config
     * getters are read only when invoke runs.
     */
    public StartTimeMinThresholdCheckMessage(WindowShowStatus status, boolean checkResult, long timeLeft, long currentTime, WindowShowConfig config) {
        this.status = status;
        this.checkResult = checkResult;
        this.timeLeft = timeLeft;
        this.currentTime = currentTime;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = TextBuilderUtil.builderOf(status.getWindowType(), " checkStartTimeMinThreshold:");
        sb.append(checkResult);
        sb.append(",timeLeft:");
        sb.append(timeLeft);
        sb.append("|currentTime:");
        sb.append(currentTime);
        sb.append("|todayFirstTryShowTime:");
        sb.append(status.getTodayFirstTryShowTime());
        sb.append("|startTimeMinThreshold:");
        sb.append(config.getStartTimeMinThreshold());
        // Only the threshold carries the "min" unit; timeLeft and the two times print as raw
        // numbers.
        sb.append("min");
        return sb.toString();
    }
}
