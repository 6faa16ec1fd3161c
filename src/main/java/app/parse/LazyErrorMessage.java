/*
 * Builds an error log message lazily on invoke, choosing a prefix by kind and appending the
 * exception's string form.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class LazyErrorMessage implements Function0 {
    public final int kind;

    public final Exception error;

    public LazyErrorMessage(Exception error, int kind){
        this.kind = kind;
        this.error = error;
    }

    @Override
    public Object invoke() {
        String message;
        // Kind 0 uses the findHashTags prefix, and any other value uses finishPending.
        switch (this.kind){
            case 0:
                message = "reportParseInfo: findHashTags: e" + this.error;
                break;
            default:
                message = "finishPending: e: " + this.error;
        }

        return message;
    }
}
