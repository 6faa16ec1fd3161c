/*
 * Produces, on invoke, a log line giving the HTTP status code of a web view error response. The
 * prefix depends on kind: kind 0 uses the challenge-page prefix and every other kind uses the
 * browser prefix.
 */
package app.challenge;

import android.webkit.WebResourceResponse;

import kotlin.jvm.functions.Function0;

public final class HttpErrorLogMessage implements Function0 {
    public final int kind;
    public final WebResourceResponse response;

    /** ChallengeWebManager's onReceivedHttpError line (kind 0). */
    public HttpErrorLogMessage(WebResourceResponse webResourceResponse) {
        this(0, webResourceResponse);
    }

    public HttpErrorLogMessage(int i, WebResourceResponse webResourceResponse) {
        this.kind = i;
        this.response = webResourceResponse;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb;
        WebResourceResponse webResourceResponse;
        StringBuilder sb2;
        switch (this.kind) {
            case 0:
                sb = new StringBuilder();
                sb.append("ProtectLoginTT:: onReceivedHttpError: errorResponse: ");
                webResourceResponse = this.response;
                // Boxing the status with Integer.valueOf lets the ternary yield null.
                // StringBuilder.append(Object) writes null as the text "null", e.g.
                // "...errorResponse: null" when there is no response.
                sb.append(webResourceResponse != null ? Integer.valueOf(webResourceResponse.getStatusCode()) : null);
                return sb.toString();
            default:
                sb2 = new StringBuilder();
                sb2.append("BrowserTT:: onReceivedHttpError: errorResponse: ");
                webResourceResponse = this.response;
                sb2.append(webResourceResponse != null ? Integer.valueOf(webResourceResponse.getStatusCode()) : null);
                return sb2.toString();
        }
    }
}
