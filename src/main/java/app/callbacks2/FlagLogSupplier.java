/*
 * Builds a log message lazily from a boolean flag. Kind 0 reports whether login is shown, and any
 * other kind reports the play state.
 */
package app.callbacks2;

public final class FlagLogSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final boolean flag;

    public FlagLogSupplier(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "listLoadState: isShowLogin: " + this.flag;
            default:
                return "ZenroToActivityTT:: setPlayState: isPlay: " + this.flag;
        }
    }
}
