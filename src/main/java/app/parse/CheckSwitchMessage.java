package app.parse;

import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

/**
 * Log line of a window-control switch check. Kind 2, the only one built, is the window's enable
 * switch: target is the window's status and result the switch.
 */
public final class CheckSwitchMessage implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final boolean result;

    public CheckSwitchMessage(int kind, Object target, boolean result) {
        this.kind = kind;
        this.target = target;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        WindowShowStatus status = (WindowShowStatus) target;
        return status.getWindowType() + " checkSwitch:" + result;
    }
}
