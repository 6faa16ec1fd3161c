/*
 * Builds, when invoked, a one-line text for the interval-duration check: window type, boolean
 * result, the configured interval duration and the status's last show time.
 */
package app.window.check;

import com.zalsabex.android.base.windowcontrol.WindowShowConfig;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

public final class IntervalDurationCheckMessage implements kotlin.jvm.functions.Function0 {
    public final WindowShowConfig config;
    public final WindowShowStatus status;
    public final boolean checkResult;

    public IntervalDurationCheckMessage(WindowShowConfig config, WindowShowStatus status, boolean checkResult) {
        this.status = status;
        this.checkResult = checkResult;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // Unlike the interval-days text, the configured value comes before lastShowTime here.
        return status.getWindowType() + " checkIntervalDuration:" + checkResult + ",intervalDuration:" + config.getIntervalDuration() + "|lastShowTime:" + status.getLastShowTime();
    }
}
