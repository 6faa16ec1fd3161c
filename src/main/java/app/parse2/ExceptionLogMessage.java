/*
 * Lazily builds one of two log lines around a captured exception, chosen by kind. Kind 0 picks the
 * first text and every other value picks the second.
 */
package app.parse2;

public final class ExceptionLogMessage implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Exception exception;

    public ExceptionLogMessage(Exception exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "reptileParse: await exception: " + this.exception;
            default:
                return "CloudStorageTT:: upload: failed: " + this.exception;
        }
    }
}
