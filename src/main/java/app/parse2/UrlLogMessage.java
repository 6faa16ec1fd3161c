/*
 * Lazily builds a log line by appending a captured string to one of six fixed prefixes chosen by
 * kind, so the text is formatted only when invoke is called. Kinds 0 to 4 each have their own
 * prefix and any other value uses the last one. A null string prints as null.
 */
package app.parse2;

public final class UrlLogMessage implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final String text;

    public UrlLogMessage(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String text = this.text;
        switch (kind) {
            case 0:
                return "SoldeDex:: ClientReptile-Msafe parse: json.result=" + text;
            case 1:
                return "SoldeDex:: ClientReptile-SaveFree parse: json-result=" + text;
            case 2:
                return "cachedUid=" + text;
            case 3:
                return "showDialog: addOnDismissListener key: " + text;
            case 4:
                return "HomeNotificationTT:: todayShowTimes: " + text;
            default:
                return "createJwtToken: userId=" + text;
        }
    }
}
