package app.challenge;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;

import kotlin.Unit;

/**
 * Kinds 0 and 1 return log text. Any other kind stores text and returns Unit.
 */
public final class UrlLogMessage implements Function0 {
    public final int kind;
    public final String text;

    /** ChallengeWebManager's onPageStarted line (kind 0). */
    public UrlLogMessage(String str) {
        this(str, 0);
    }

    public UrlLogMessage(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.text;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return "ProtectLoginTT:: onPageStarted: url: " + str;
            case 1:
                return "launchFacebook: uriString: " + str;
            default:
                // Overwrites the shared sourceTag each time invoke runs.
                DownloadHistoryActivity.sourceTag = str;
                return unit;
        }
    }
}
