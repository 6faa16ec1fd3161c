/*
 * Builds, when invoked, a one-line text for the daily valid-duration check: window type, boolean
 * result, the current time passed in, the status's first show time today and the configured
 * duration.
 */
package app.window.check;

import app.backend.TextBuilderUtil;

import com.zalsabex.android.base.windowcontrol.WindowShowConfig;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

public final class DailyValidDurationCheckMessage implements kotlin.jvm.functions.Function0 {
    public final WindowShowConfig config;
    public final WindowShowStatus status;
    public final boolean checkResult;
    public final long currentTime;

    public DailyValidDurationCheckMessage(WindowShowStatus status, boolean checkResult, long currentTime, WindowShowConfig config) {
        this.status = status;
        // checkResult and currentTime are captured at construction; the status and config getters
        // are read only when invoke runs.
        this.checkResult = checkResult;
        this.currentTime = currentTime;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = TextBuilderUtil.builderOf(status.getWindowType(), " checkDailyValidDurationMin:");
        sb.append(checkResult);
        sb.append(",currentTime:");
        sb.append(currentTime);
        sb.append("|todayFirstShowTime:");
        sb.append(status.getTodayFirstShowTime());
        sb.append("|dailyValidDurationMin:");
        sb.append(config.getDailyValidDurationMin());
        // Only the configured duration carries the "min" unit; the two times print as raw numbers.
        sb.append("min");
        return sb.toString();
    }
}
