/*
 * Lazily builds one of four fixed-prefix log lines around a captured string, so nothing is
 * formatted unless invoke runs. Kinds 0 to 2 each pick a specific prefix and every other kind
 * falls to the last one.
 */
package app.parse2;

public final class StringLogMessage implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final String text;

    public StringLogMessage(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "SoldeDex:: ClientReptile-SaveFree parse: json-result=" + this.text;
            case 1:
                return "getDownloadContext: userName: " + this.text;
            case 2:
                return "dynamic event request: appUid=" + this.text;
            default:
                return "BrowserTT:: sendDataJson: dataJson: " + this.text;
        }
    }
}
