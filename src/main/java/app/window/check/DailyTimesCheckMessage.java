/*
 * Builds, when invoked, a one-line text for the daily-times check: window type, boolean result,
 * configured daily times and the status's current-day count.
 */
package app.window.check;

import com.zalsabex.android.base.windowcontrol.WindowShowConfig;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

public final class DailyTimesCheckMessage implements kotlin.jvm.functions.Function0 {
    public final WindowShowConfig config;
    public final WindowShowStatus status;
    public final boolean checkResult;

    public DailyTimesCheckMessage(WindowShowConfig config, WindowShowStatus status, boolean checkResult) {
        this.status = status;
        this.checkResult = checkResult;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // With result true, dailyTimes 3 and currentDayTime 1, the text after the type is "
        // checkDailyTimes:true,dailyTimes:3|currentDayTime:1".
        return status.getWindowType() + " checkDailyTimes:" + checkResult + ",dailyTimes:" + config.getDailyTimes() + "|currentDayTime:" + status.getCurrentDayTime();
    }
}
