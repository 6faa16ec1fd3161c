package app.callbacks2;

import app.functions.NoArgFunction;

public final class RefreshListLogLambda implements NoArgFunction {
    public final int size;

    public RefreshListLogLambda(int i) {
        this.size = i;
    }

    @Override
    public final Object invoke() {
        // The message is built only when invoked.
        return "refreshDataList: size: " + this.size;
    }
}
