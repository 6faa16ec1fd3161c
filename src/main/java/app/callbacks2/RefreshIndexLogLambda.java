/*
 * Produces the log line "refreshDataList: index: 3, size: 10" for index 3 and size 10, only when
 * invoked.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

public final class RefreshIndexLogLambda implements Function0 {
    public final int index;
    public final int size;

    public RefreshIndexLogLambda(int i, int i2) {
        this.index = i;
        this.size = i2;
    }

    @Override
    public final Object invoke() {
        return "refreshDataList: index: " + this.index + ", size: " + this.size;
    }
}
