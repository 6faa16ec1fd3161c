/*
 * Formats one captured string into a log line chosen by kind. Kinds 0 to 6 each have a fixed
 * prefix, and any other kind uses the video-url prefix. The text is joined as it is, so a null
 * string appears as the word null.
 */
package app.parse;

import selnevia.instagram.video.downloader.photo.firebase.MyFirebaseMessagingService;

import kotlin.jvm.functions.Function0;

public final class StringLogThunk implements Function0 {

    public final int kind;
    public final String text;

    /**
     * Arguments come as text then kind, the reverse of the field order.
     */
    public StringLogThunk(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "InsSuccessInterceptorTT:: recordInterceptLink: link: " + this.text;
            case 1:
                return "SoldeDex:: ClientReptile-SaveFree parse: json-result=" + this.text;
            case 2:
                return "isLocalUriFileExist: localUrl: " + this.text;
            case 3:
                int serviceCount = MyFirebaseMessagingService.count;
                return "onNewToken: " + this.text;
            case 4:
                return "hideDialog: key: " + this.text;
            case 5:
                return "confirmProductExpired: " + this.text;
            case 6:
                return "BrowserTT:: sendEventAgent: jsonData: " + this.text;
            default:
                return "ZenroToActivityTT:: setVideoInfo: videoUrl: " + this.text;
        }
    }
}
