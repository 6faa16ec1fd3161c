/*
 * Packs a kind code with two captured values into a no-argument Kotlin function. Its invoke
 * switches on the kind and either builds a log line from the values or performs a UI step, such as
 * opening a web page, applying a wallpaper or updating a download row. Each kind expects specific
 * runtime types in first and second, and a mismatch fails with ClassCastException only when invoke
 * runs.
 */
package app.parse2;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import app.core.EventTracker;
import app.format.StringFormatter;
import ump.parse.ParseResult2;
import app.core.EventTracker;

import android.content.Context;

import download.task.DownloadTaskVO;

import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;

public final class ContextLogMessage implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Takes second before first, the reverse of the other constructor, so callers pass the object
     * and then the link string.
     */
    public ContextLogMessage(int kind, Object second, String first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "reptileParse: url=" + ((String) this.first) + ", beforeParseData=" + ((ParseResult2) this.second);
            case 1:
                Context context = (Context) this.second;
                String linkShow = (String) this.first;
                // An empty link opens nothing but still returns Unit. Any failure while launching
                // is printed and reported instead of thrown.
                if (linkShow.length() != 0) {
                    try {
                        int i = InsWebViewActivity.START_INDEX;
                        InsWebViewActivity.InsWebViewLauncher.start(context, linkShow, "");
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        EventTracker.logException(throwable);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                return "Already login for " + ((kotlin.jvm.internal.Ref.ObjectRef) this.second).element + ", cachedUid=" + ((String) this.first);
            case 3:
                HttpUrl responseCode = ((Request) this.first).url();
                Response queryResult = (Response) this.second;
                String message = queryResult.message();
                // Produces e.g. "Can not query products(<url>): <message>(<code>)". A null
                // message or detail prints as null.
                return StringFormatter.finish(new StringBuilder("Can not query products(").append(responseCode).append("): ").append(message).append("("), queryResult.code(), ")");
            case 4:
                String fileUrl = (String) this.first;
                return RecentlyItemView.applyWallpaper((RecentlyItemView) this.second, fileUrl);
            // Any kind other than 0 to 4 lands here. First is treated as the row view and second
            // as its download task, and false is passed as the flag.
            default:
                int i2 = RecentlyItemView.DEFAULT_FLAG;
                ((RecentlyItemView) this.first).updateTaskState((DownloadTaskVO) this.second, false);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ContextLogMessage(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
