package app.parse;

import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

/**
 * Deferred log line picked by kind. Kind 20, the only one built, is the window-control country
 * check passing because the config names no countries; target is the window's status.
 */
public final class ActionCallback implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        WindowShowStatus status = (WindowShowStatus) target;
        return status.getWindowType() + " checkShowCountries:true,showCountries is empty";
    }
}
