/*
 * Deferred task, run as a Kotlin Function0, that combines two stored values according to an
 * integer kind. Kind 0 hands an image path to SetPhotoWallpaperActivity. Kind 2 refreshes a
 * download row's views from a task. Kinds 1 and 3 return debug log strings, and the remaining
 * kinds open a link through the main activity's launch helper. The types of first and second
 * depend on the kind.
 */
package app.callbacks;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.synerix.android.downloads.db.LinkInfo;

import app.downloads2.TaskViewHolder;
import app.main.LaunchHelper;
import app.main.MainController;
import download.task.DownloadTaskVO;

import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueInvoker implements Function0 {

    public final int kind;
    /**
     * Primary receiver or input: an activity, a WebView error, a view holder, the warning detail,
     * or a MainController.
     */
    public final Object first;
    /**
     * Secondary input: an image path, a request, a task, the warning text, or the string passed to
     * the launch helper.
     */
    public final Object second;

    public ValueInvoker(int kindVal, Object obj, Object obj2) {
        this.kind = kindVal;
        this.first = obj;
        this.second = obj2;
    }

    @Override // Function0
    public final Object invoke() {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0: {
                List<LinkInfo> list = SetPhotoWallpaperActivity.Companion.getPendingList();
                ((SetPhotoWallpaperActivity) obj2).handleImagePath((String) obj);
                return Unit.INSTANCE;
            }
            case 1: {
                WebResourceError error = (WebResourceError) obj2;
                // Each part is read null-safely, so with both error and request null the result is
                // "ProtectLoginTT:: onReceivedError: null(null)[null]".
                CharSequence description = error != null ? error.getDescription() : null;
                Integer errorCode = error != null ? Integer.valueOf(error.getErrorCode()) : null;
                WebResourceRequest request = (WebResourceRequest) obj;
                Uri url = request != null ? request.getUrl() : null;
                return "ProtectLoginTT:: onReceivedError: " + description + "(" + errorCode + ")[" + url + "]";
            }
            case 2: {
                DownloadTaskVO downloadTaskVO = (DownloadTaskVO) obj;
                // Redraws the holder from the given task, passing false as the third argument.
                TaskViewHolder.Companion.updateViews((TaskViewHolder) obj2, downloadTaskVO, false);
                return Unit.INSTANCE;
            }
            case 3:
                // Because the two-string constructor stores the warning in second, the warning
                // prints before the detail.
                return "BrowserTT:: warn: " + (String) obj + ", " + (String) obj2;
            default: {
                MainActivity activity = ((MainController) obj2).activity;
                activity.getClass();
                // Opens the string with "reward" and true; nothing happens when the activity has
                // no launch helper.
                LaunchHelper launchHelper = activity.launchHelper;
                if (launchHelper != null) {
                    launchHelper.open((String) obj, "reward", true);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Creates a kind-3 invoker that only formats a browser warning.
     */
    public ValueInvoker(String warning, String detail) {
        kind = 3;
        this.second = warning;
        this.first = detail;
    }
}
