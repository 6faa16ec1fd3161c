/*
 * Holds one text and a kind. invoke puts the text after a fixed prefix chosen by kinds 0 to 4, and
 * any other kind reports it as a validity time.
 */
package app.parse;

import app.core.ViewUtils2;

import kotlin.jvm.functions.Function0;

// Lazily built log messages, selected by kind.
public final class LogMessageThunk implements Function0 {
    public final int kind;
    public final String text;

    public LogMessageThunk(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "InsSuccessInterceptorTT:: init: recordStr: " + this.text;
            case 1:
                return "ProtectLoginTT:: requestInterfaceTarget: url: " + this.text;
            case 2:
                return "initConfig: configStr: " + this.text;
            case 3:
                return "BrowserTT:: sendBlobData: sourceUrl: " + this.text;
            case 4:
                return "BrowserTT:: dealSingleData: displayUrl: " + this.text;
            default:
                // The thread name is read when invoke runs, so it names the calling thread rather
                // than the one that created the thunk.
                String threadName = ViewUtils2.currentThreadName();
                return "restoreVipStatus: validTimeMillis=" + this.text + " , thread=" + threadName;
        }

    }
}
