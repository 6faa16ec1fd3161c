/*
 * Turns a stored string into log message text, or for kind 0 into a side effect, depending on the
 * kind given at construction. Kind 0 logs and posts an empty parse outcome keyed by the message
 * and returns Unit; kinds 1 to 4 and every other value return the message behind a fixed tag.
 */
package app.parse;

import app.bus.ResultBus;
import events.EventBus;

public final class LogMessageProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final String message;

    public LogMessageProvider(String str, int i) {
        this.kind = i;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                boolean z = ParseHub.initialized;
                // Same calls as ActionHandler kind 0, but with a null post.
                EventBus.instance.log(new PurchaseLogSupplier(0, null, this.message));
                ResultBus.post(new ParseResultHandler(0, null, this.message));
                return kotlin.Unit.INSTANCE;
            case 1:
                return "AccountManagerTT:: addAccount: cookie: " + this.message;
            case 2:
                return "setCookie: value: " + this.message;
            case 3:
                return "RemoteConfig:: getString: return default value:" + this.message;
            case 4:
                return "BrowserTT:: receiveJsParseResult: resultJson: " + this.message;
            default:
                return "BrowserTT:: onPageFinished: url: " + this.message;
        }
    }
}
