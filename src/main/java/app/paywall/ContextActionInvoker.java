/*
 * Zero-argument action that picks one of four behaviours by kind, casting first and second to the
 * types that branch expects, so a mismatch throws ClassCastException. Kind 0 opens a web page, 1
 * rebinds a download row, 2 builds a billing log line, and any other value forwards a click.
 */
package app.paywall;

import android.content.Context;
import android.view.View;

import app.common.AppUtils;
import app.core.EventTracker;
import app.downloads2.TaskViewHolder;
import app.core.EventTracker;
import com.android.billingclient.api.BillingResult;
import download.task.DownloadTaskVO;
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ContextActionInvoker implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    public ContextActionInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                Context context = (Context) first;
                String message = (String) second;
                // Empty text does nothing; a null second throws here because length() is called
                // without a check.
                if (!(message.length() == 0)) {
                    try {
                        int i = InsWebViewActivity.START_INDEX;
                        InsWebViewActivity.Launcher.start(context, message, "");
                        break;
                    } catch (Throwable b) {
                        b.printStackTrace();
                        EventTracker.logException(b);
                        break;
                    }
                }
                break;
            case 1:
                TaskViewHolder taskViewHolder = (TaskViewHolder) first;
                // Rebinds the holder to the given task, reusing the holder's own current sortType.
                taskViewHolder.bind((DownloadTaskVO) second, taskViewHolder.sortType);
                break;
            case 2:
                String describeBillingResult = AppUtils.describeBillingResult((BillingResult) first);
                List list = (List) second;
                // Only this kind returns a String instead of Unit; for a three-item list the tail
                // reads ", list: 3", and a null list gives ", list: null".
                return "onPurchasesUpdated: " + describeBillingResult + ", list: " + (list != null ? Integer.valueOf(list.size()) : null);
            default:
                // handleClick returns nothing, so this kind returns Unit.
                RecentlyItemView.handleClick((RecentlyItemView) first, (View) second);
        }
        return Unit.INSTANCE;
    }
}
