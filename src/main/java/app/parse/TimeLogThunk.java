/*
 * Turns one long into a log line chosen by kind. Kind 0 reports intercept times, kind 1 the remote
 * parse timeout, and any other kind the exit-ad time string.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class TimeLogThunk implements Function0 {
    public final int kind;
    public final long time;

    public TimeLogThunk(long time, int kind) {
        this.kind = kind;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "InsSuccessInterceptorTT:: isIntercept: times: " + this.time;
            case 1:
                return "RemoteConfig:: setParseTimeout: [RemoteConfigManager]setParseTimeout=" + this.time;
            default:
                return "ExitAdTT:: getTimeStr: time: " + this.time;
        }
    }
}
