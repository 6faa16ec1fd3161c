/*
 * Zero-argument action holding two untyped values whose meaning depends on kind: 0 reports the
 * retained product to a purchase callback, 1 runs an action with optional throttling, 2 restarts a
 * download row's task, 3 opens a web page from a JS bridge holder, and any other value sets a
 * video wallpaper. Each branch casts first and second to its own types, so a wrong pairing fails
 * with ClassCastException; every branch returns Unit.
 */
package app.paywall;

import selnevia.instagram.video.downloader.photo.R;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.compose.PressState;
import app.core.EventTracker;
import app.downloads2.TaskViewHolder;
import app.purchase.VipViewModel;
import app.core.EventTracker;
import app.util.RingtoneWallpaperHelper;
import billing.sku.SkuPackageBean;
import com.synerix.android.downloads.db.MediaInfoDatabase2;
import download.task.DownloadTaskVO;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity;
import jsbridge.CommonJsHolder;
import notices.Toasts;
import app.title.TitleResolver;
import app.selection.SelectionStore;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import settings.SettingsHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;

public final class MultiActionInvoker implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiActionInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                // productId stays null when no retained SKU is set, and the callback still runs
                // with that null.
                Object productId = null;
                SkuPackageBean skuPackageBean = (SkuPackageBean) ((VipViewModel) second).getRetainedSku().getValue();
                if (skuPackageBean != null) {
                    productId = skuPackageBean.getProductId();
                }
                ((Function2) first).invoke(productId, "purchase_retain");
                break;
            case 1:
                PressState pressState = (PressState) first;
                pressState.getClass();
                Function0 action = (Function0) second;
                Long timeoutMillis = pressState.timeoutMillis;
                // A null or non-positive timeout disables throttling and the action runs on every
                // call. Example: timeout 500, last press at 1000, now 1400 gives 400, below 500,
                // so the press is dropped.
                if (timeoutMillis != null && timeoutMillis.longValue() > 0L) {
                    // Throttled: run only once the timeout has passed since the last accepted press.
                    if (System.currentTimeMillis() - pressState.lastPressTime >= timeoutMillis.longValue()) {
                        try {
                            action.invoke();
                        } catch (Throwable th) {
                            // Failures are wrapped and discarded, so an exception from the action
                            // never escapes and the press still counts.
                            ResultKt.createFailure(th);
                        }
                        // The timestamp is read after the action finishes, so time spent inside it
                        // counts toward the next gap.
                        pressState.lastPressTime = System.currentTimeMillis();
                    }
                    break;
                }
                try {
                    action.invoke();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                break;
            case 2:
                TaskViewHolder taskViewHolder = (TaskViewHolder) first;
                DownloadTaskVO downloadTaskVO = taskViewHolder.currentTask;
                // A row with no current task ignores the click.
                if (downloadTaskVO != null) {
                    // Only an explicit FALSE blocks the restart; a null or TRUE setting value lets
                    // it proceed.
                    boolean b = Intrinsics.areEqual(SettingsHolder.getInstance().enabled.getValue(), Boolean.FALSE);
                    View view = (View) second;
                    int i = R.string.download_disabled_toast;
                    if (b) {
                        Toasts.showToast(view.getContext(), i, false, 12);
                    } else {
                        // An empty link list is replaced with a fresh list filled from the media
                        // database, looked up by the task's media source.
                        if (downloadTaskVO.getLinkInfoList().isEmpty()) {
                            ArrayList links = new ArrayList();
                            downloadTaskVO.setLinkInfoList(links);
                            MediaInfoDatabase2.Companion companion = MediaInfoDatabase2.Companion;
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            links.addAll(companion.getInstance(context).mediaInfoDao().findLinkInfos(downloadTaskVO.mediaInfo.source));
                        }
                        // The refreshed task is passed with true; afterwards the restart is logged
                        // and the task is recorded in SelectionStore with false and its resolved
                        // title.
                        TaskViewHolder.Companion.updateViews(taskViewHolder, downloadTaskVO, true);
                        EventTracker.logEvent("ins_download_restart", null);
                        HashMap<String, Object> records = SelectionStore.records;
                        SelectionStore.record(downloadTaskVO, false, TitleResolver.resolveTitle(downloadTaskVO));
                    }
                }
                break;
            case 3:
                FragmentActivity activity = ((CommonJsHolder) first).fragment;
                String url = (String) second;
                // A null or empty URL does nothing; otherwise the holder's fragment activity
                // starts the web page.
                if (url != null && url.length() != 0) {
                    try {
                        int i2 = InsWebViewActivity.START_INDEX;
                        InsWebViewActivity.Launcher.start(activity, url, "");
                        break;
                    } catch (Throwable b2) {
                        b2.printStackTrace();
                        EventTracker.logException(b2);
                        break;
                    }
                }
                break;
            default:
                // The URI string is stored in the static pendingUri before parsing, so it stays
                // set on ZenroToActivity after this call.
                ZenroToActivity.pendingUri = (String) first;
                RingtoneWallpaperHelper ringtoneWallpaperHelper = RingtoneWallpaperHelper.INSTANCE;
                ZenroToActivity zenroToActivity = (ZenroToActivity) second;
                ActivityResultLauncher resultLauncher = zenroToActivity.getWallpaperLauncher();
                Uri uri = Uri.parse(ZenroToActivity.pendingUri);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                ringtoneWallpaperHelper.getClass();
                // The activity's wallpaper launcher is handed over together with the parsed URI.
                RingtoneWallpaperHelper.setVideoWallpaper(uri, zenroToActivity, resultLauncher);
                break;
        }
        return Unit.INSTANCE;
    }
}
