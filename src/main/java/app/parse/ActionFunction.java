/*
 * Wraps one of three deferred actions in a no-argument Function0, chosen by variant. Variant 0
 * builds an error-report log message. Variant 1 logs a confirm event and then opens an installed
 * app or falls back to a URL. Any other variant builds a user-id change message. What payload,
 * first and second mean depends on the variant, so each variant must get the matching payload type
 * or the cast in invoke fails.
 */
package app.parse;

import android.content.Context;

import kotlin.Unit;
import app.core.EventTracker;
import kotlin.jvm.functions.Function0;
import text.TextConcat;
import userid.UserIdProvider;
import app.util.IntentUtils;

public final class ActionFunction implements Function0 {
    /**
     * Selects the branch in invoke; only 0 and 1 are matched explicitly, and every other value
     * takes the default branch.
     */
    public final int variant;
    public final Object payload;
    public final String first;
    public final String second;

    /**
     * Fixes variant to 1, so payload is a Context and first is the package name checked for
     * installation.
     */
    public ActionFunction(Context context, String packageName, String url) {
        this.variant = 1;
        this.payload = context;
        this.first = packageName;
        this.second = url;
    }

    public ActionFunction(String first, int variant, String second, Object payload) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        String second = this.second;
        String first = this.first;
        Object payload = this.payload;
        switch (this.variant) {
            case 0:
                // Variant 0 expects payload to be a String holding the reported content.
                return "reportErrorInfo: key: " + first + ", url: " + second + ", content: " + ((String) payload);
            case 1:
                EventTracker.logEvent("link_family_dialog_confirm", null);
                boolean installed = com.blankj.utilcode.util.AppUtils.isAppInstalled(first);
                Context context = (Context) payload;
                // An installed package in first is launched directly; otherwise second is treated
                // as the URL or store target to open.
                if (installed) {
                    IntentUtils.openApp(context, first);
                } else {
                    IntentUtils.openUrlOrStore(context, second);
                }
                return Unit.INSTANCE;
            default:
                // The default branch expects payload to be a UserIdProvider; the id is read when
                // invoke runs, so the message shows the value at that moment.
                String userId = ((UserIdProvider) payload).getUserId();
                return TextConcat.appendAll(new StringBuilder("Change user id: ").append(first).append(" -> "), second, ". Now getUserId=", userId);
        }
    }
}
