/*
 * Turns one int into a log line. Kind 0 reports it as a parse success count, and every other kind
 * reports it as a day value.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class SuccessCountThunk implements Function0 {
    public final int kind;
    public final int value;

    public SuccessCountThunk(int value, int kind) {
        this.kind = kind;
        this.value = value;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "InsSuccessInterceptorTT:: recordSuccessCount: parseSuccessCount: " + this.value;
            default:
                return "recordDay: day: " + this.value;
        }
    }
}
