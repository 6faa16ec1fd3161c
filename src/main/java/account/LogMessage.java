/*
 * Builds one log line when invoke is called, with kind picking the template and value appended to
 * it. Kinds 0 to 3 each select a fixed template. Any other kind, negatives included, falls to the
 * default remote-config template, so an out-of-range kind still yields a string and never throws.
 */
package account;

import app.adapter.DispatchAdapter;
import kotlin.jvm.functions.Function0;

public final class LogMessage implements Function0 {
    public final int kind;
    public final String value;

    public LogMessage(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "login success, uid=" + this.value;
            case 1:
                return "TimelineTT:: loadCollectDetail: collectId: " + this.value;
            case 2:
                return "dynamic-event-origin resp=" + this.value;
            case 3:
                return DispatchAdapter.Companion.appendPair(new StringBuilder("reportNoLoginError: url: "), this.value, ", errDetail: , desc: NoLogin");
            default:
                return "RemoteConfig:: getString: remoteValue=" + this.value;
        }
    }
}
