/*
 * Captures two objects and a selector, and invoke casts first and second to the types the chosen
 * branch expects. Cases 0, 2 and 3 build log strings from the pair: an intercept result with a
 * URL, old and new clipboard text, and a notification key. Case 1 removes a banner ad slot from a
 * download list and rebuilds the list. The default branch restarts the download behind a recent
 * item view, or shows a toast when the setting is off. The two constructors take arguments in
 * different orders but fill the same fields.
 */
package app.parse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.core.EventTracker;

import android.content.Context;
import android.view.View;

import com.synerix.android.downloads.db.MediaInfoDatabase2;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.main.HomeNotification;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;

import app.core.EventTracker;
import download.task.DownloadTaskVO;
import app.downloads2.DownloadListAdapter;
import app.title.TitleResolver;

import notices.Toasts;

import app.selection.SelectionStore;

import settings.SettingsHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class PairedThunk implements Function0 {
    public final int type;
    public final Object first;
    public final Object second;

    public PairedThunk(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * The String lands in second and the object in first, so in the branches the String is what
     * they read as obj.
     */
    public PairedThunk(String str, Object obj, int type) {
        this.type = type;
        this.second = str;
        this.first = obj;
    }

    @Override
    public final Object invoke() {
        int index = this.type;
        // obj always holds second and obj2 holds first. Every branch casts these two locals.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (index) {
            case 0:
                return "onSuccessPre: isSuccessIntercept: " + ((ParseHub.InterceptResult) obj2).isSuccessIntercept + ", url: " + ((String) obj);
            case 1:
                DownloadListAdapter.BannerViewHolder bannerViewHolder = (DownloadListAdapter.BannerViewHolder) obj2;
                // Clears the bound ad and the ad slot flag before rebuilding, so the refreshed
                // list no longer includes the banner. With null tasks the list is not rebuilt.
                bannerViewHolder.boundAd = null;
                DownloadListAdapter downloadListAdapter = (DownloadListAdapter) obj;
                downloadListAdapter.showAdSlot = false;
                ArrayList<DownloadTaskVO> arrayList = downloadListAdapter.tasks;
                if (arrayList != null) {
                    downloadListAdapter.updateList(downloadListAdapter.sortOrder, arrayList);
                }
                return Unit.INSTANCE;
            case 2:
                // The previous clipboard text comes from second and the new text from first.
                return "BrowserTT:: checkClipboard: 剪贴板发生变化了 lastClipText: " + ((String) obj) + ", nowClipText: " + ((String) obj2);
            case 3:
                return "HomeNotificationTT:: checkToShow: key: " + ((String) obj) + ", notification=" + ((HomeNotification) obj2);
            default:
                RecentlyItemView recentlyItemView = (RecentlyItemView) obj2;
                DownloadTaskVO downloadTaskVO = recentlyItemView.taskVO;
                if (downloadTaskVO != null) {
                    // Only an explicit FALSE disables the action. A null setting value is treated
                    // as enabled.
                    boolean disabled = Intrinsics.areEqual(SettingsHolder.getInstance().enabled.getValue(), Boolean.FALSE);
                    View view = (View) obj;
                    if (disabled) {
                        Toasts.showToast(view.getContext(), R.string.toast_url_not_exit, false, 12);
                    } else {
                        Collection collection = downloadTaskVO.linkInfoList;
                        // Load the link list from the database when it is missing
                        if (collection == null || collection.isEmpty()) {
                            // The new empty list is assigned to the task before it is filled, so
                            // the task keeps every row the DAO returns for the media source.
                            ArrayList arrayList2 = new ArrayList();
                            downloadTaskVO.linkInfoList = arrayList2;
                            MediaInfoDatabase2.Companion companion = MediaInfoDatabase2.factory;
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            arrayList2.addAll(companion.getInstance(context).mediaInfoDao().getBySource(downloadTaskVO.mediaInfo.source));
                        }
                        // The task state is updated, then the restart event is logged, and only
                        // after that is the task registered in the selection store with its
                        // resolved title.
                        recentlyItemView.updateTaskState(downloadTaskVO, true);
                        EventTracker.logEvent("ins_download_restart", null);
                        HashMap<String, Object> selections = SelectionStore.selections;
                        SelectionStore.select(downloadTaskVO, false, TitleResolver.resolveTitle(downloadTaskVO));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
