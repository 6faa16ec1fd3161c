package app.ui.callbacks2;

import functions.NoArgFunction;

/**
 * Deferred log message, built only when invoke runs, for onScrollChanged.
 */
public final class ScrollChangedLog implements NoArgFunction {
    public final int oldt;
    public final int t;

    public ScrollChangedLog(int t, int oldt) {
        this.t = t;
        this.oldt = oldt;
    }

    @Override
    public final Object invoke() {
        return "RecommendPostTT:: onScrollChanged: t: " + this.t + ", oldt: " + this.oldt;
    }
}
