/*
 * Builds a log message lazily from one boolean flag. The kind picks the message prefix, and any
 * kind other than 0, 1 or 2 gives the select-all message.
 */
package app.callbacks2;

public final class BooleanLogSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final boolean flag;

    public BooleanLogSupplier(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "setLoadMore: isInLoadMore: " + this.flag;
            case 1:
                return "triggerRefreshIntercept: isIntercept: " + this.flag;
            case 2:
                return "setStayAwake: setStayAwake: " + this.flag;
            default:
                return "BrowserTT:: setAllSelected: " + this.flag;
        }
    }
}
