/*
 * Supplies a deferred log line with the new and previous scroll offsets, built only when invoke
 * runs.
 */
package app.ui.callbacks2;

import kotlin.jvm.functions.Function0;

public final class ScrollChangedLog implements Function0 {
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
