/*
 * Function0 keyed by kind over one string, evaluated only when invoke is called. Most kinds return
 * a log line that includes the string. Kind 2 returns whatever UniversalConfigImpl.passThrough
 * gives for it. Kind 6 instead starts a download task for the string and returns Unit.
 */
package app.challenge;

import app.core.ViewUtils2;
import app.parse.ParseHub;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.data.UniversalConfigImpl;

import kotlin.Unit;

import text.StringConcat;

public final class PageLogMessage implements Function0 {
    public final int kind;
    public final String text;

    /** ChallengeWebManager's onPageFinished line (kind 0). */
    public PageLogMessage(String str) {
        this(str, 0);
    }

    public PageLogMessage(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.text;
        switch (this.kind) {
            case 0:
                return "ProtectLoginTT:: onPageFinished: url: " + str;
            case 1:
                return "Call login api: payload = " + str;
            case 2:
                return UniversalConfigImpl.passThrough(str);
            case 3:
                return "RemoteConfig:: setTranslateSource: setTranslateSource->" + str;
            case 4:
                String currentThreadName = ViewUtils2.currentThreadName();
                // Reads the name of the thread running invoke, which may differ from the thread
                // that built this object, and builds "openBrowser: url=<text> , thread=<name>".
                return StringConcat.concat(new StringBuilder("openBrowser: url="), str, " , thread=", currentThreadName);
            case 5:
                return "BrowserTT:: shouldOverrideUrlLoading: requestUrl: " + str;
            case 6:
                boolean channel = ParseHub.channel;
                // A side effect rather than a message: startDownloadTask is called with 14, the
                // text and two nulls.
                ParseHub.startDownloadTask(14, str, null, null);
                return Unit.INSTANCE;
            default:
                // Kind 7 and any other unlisted kind return this line.
                return "SkuDetails not found for: " + str;
        }
    }
}
