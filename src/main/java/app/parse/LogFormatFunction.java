/*
 * Produces a log message lazily from one stored string, with variant selecting the prefix. Variant
 * 3 hands formatting to LinkInfo. Variant 5 also appends the name of the thread that runs invoke,
 * which need not be the thread that created the function. Any value other than 0 to 5 falls to the
 * username message.
 */
package app.parse;

import com.synerix.android.downloads.db.LinkInfo;

import app.core.ViewUtils2;
import kotlin.jvm.functions.Function0;
import text.TextConcat;

public final class LogFormatFunction implements Function0 {
    public final int variant;
    public final String value;

    public LogFormatFunction(String value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "SoldeDex:: onFailed: ==============>onFailed.sourceUrl: " + this.value;
            case 1:
                return "ProtectLoginTT:: shouldOverrideUrlLoading: requestUrl: " + this.value;
            case 2:
                return "SoldeDex:: ClientReptile-Quaneza parse: json.result=" + this.value;
            case 3:
                return LinkInfo.localFilePathLog(this.value);
            case 4:
                return "BrowserTT:: eventCurPageType: currentUrl: " + this.value;
            case 5:
                String threadName = ViewUtils2.currentThreadName();
                return TextConcat.appendAll(new StringBuilder("openWebview: url="), this.value, " , thread=", threadName);
            default:
                return "judgeParseLink: username: " + this.value;
        }
    }
}
