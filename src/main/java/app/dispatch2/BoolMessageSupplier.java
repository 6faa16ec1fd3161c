/*
 * Builds one of three log lines from a stored boolean and a kind code, where 0 and 1 pick fixed
 * prefixes and any other kind gives the delete message.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

public final class BoolMessageSupplier implements Function0 {
    public final boolean flag;
    public final int kind;

    public BoolMessageSupplier(boolean value, int kind) {
        this.kind = kind;
        this.flag = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "setNightMode: isNightMode: " + this.flag;
            case 1:
                return "setAdListener: isLoadSuccess: " + this.flag;
            default:
                return "onDelete: isDeleteFile: " + this.flag;
        }
    }
}
