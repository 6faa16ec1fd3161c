/*
 * Builds a log line on each invoke. It reports a parse success count and whether this position is
 * intercepted, using two values fixed at construction.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class InterceptPositionThunk implements Function0 {
    public final int count;
    public final boolean interceptThisPosition;

    public InterceptPositionThunk(int count, boolean interceptThisPosition) {
        this.count = count;
        this.interceptThisPosition = interceptThisPosition;
    }

    @Override
    public final Object invoke() {
        return "InsSuccessInterceptorTT:: isParseSuccessCountIntercept: parseSuccessCount: " + this.count + ", isInterceptThisPosition: " + this.interceptThisPosition;
    }
}
