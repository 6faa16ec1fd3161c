/*
 * Builds, when invoked, a one-line text for the show-days check: window type, boolean result and
 * two show-day counts.
 */
package app.window.check;

import com.zalsabex.android.base.windowcontrol.WindowShowConfig;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

public final class ShowDaysCheckMessage implements kotlin.jvm.functions.Function0 {
    public final WindowShowConfig config;
    public final WindowShowStatus status;
    public final boolean checkResult;

    public ShowDaysCheckMessage(WindowShowConfig config, WindowShowStatus status, boolean checkResult) {
        this.status = status;
        this.checkResult = checkResult;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // ConfigShowDays comes from the config and showDays from the status, so the text puts the
        // configured and recorded values side by side.
        return status.getWindowType() + " checkShowDays:" + checkResult + ",ConfigShowDays:" + config.getShowDays() + "|showDays:" + status.getShowDays();
    }
}
