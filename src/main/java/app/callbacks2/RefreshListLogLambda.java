/*
 * Produces "refreshDataList: size: N" from the stored size, only when invoked.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

public final class RefreshListLogLambda implements Function0 {
    public final int size;

    public RefreshListLogLambda(int i) {
        this.size = i;
    }

    @Override
    public final Object invoke() {
        return "refreshDataList: size: " + this.size;
    }
}
