/*
 * Supplies a deferred log line with the values from one nested pre-scroll step: the requested dy,
 * the current scroll offset, the computed delta, the consumed array and the scroll type.
 */
package app.ui.callbacks2;

import kotlin.jvm.functions.Function0;

public final class NestedPreScrollLog implements Function0 {
    public final int[] consumed;
    public final int curScrollY;
    public final int delta;
    public final int dy;
    public final int type;

    public NestedPreScrollLog(int dy, int curScrollY, int delta, int type, int[] consumed) {
        this.dy = dy;
        this.curScrollY = curScrollY;
        this.delta = delta;
        this.consumed = consumed;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // The consumed array is concatenated directly, so the text shows Java's default array form
        // rather than its two elements.
        return "RecommendPostTT:: onNestedPreScroll: dy: " + this.dy + ", curScrollY: " + this.curScrollY + ", delta: " + this.delta + ", consumed: " + this.consumed + ", type: " + this.type;
    }
}
