/*
 * Bundles seven callbacks into one Function1, choosing the body by kind and casting target to
 * match. The argument is a DownloadTaskVO for kind 0, a String for 1, a DownloadTask for 2, a
 * Boolean for kinds above 5, and ignored otherwise. Kinds 1 and 2 only forward the argument to
 * another callback or listener; the others refresh a list item, ask for an upgrade check, toggle
 * selection, copy hashtags or resume preview playback. Every branch returns Unit.INSTANCE.
 */
package app.callbacks2;

import selnevia.instagram.video.downloader.photo.R;
import android.content.Context;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.kotlin.listener.DownloadListenerExtensionKt;

import app.core.ClipboardUtils;
import app.core.EventTracker;
import app.db.media.MediaInfo;
import app.dialog.MoreDialog;
import app.downloads.DownloadsFragment;
import app.downloads2.DownloadListAdapter;
import app.downloads2.SelectAllLogSupplier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import events.EventBus;
import app.preview.ZenroToPresenter;
import app.core.EventTracker;
import kotlin.text.StringsKt;
import app.timeline.model.InsTimelineData;
import notices.Toasts;
import download.task.DownloadTaskVO;
import kotlin.jvm.internal.Intrinsics;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;

import java.util.ArrayList;

public final class ClickLambda implements Function1 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;

    public ClickLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Same source-matching search as ActionLambda's kind 0, but the match is refreshed
            // without clearing its loaded flag.
            case 0: {
                Object found = null;
                DownloadTaskVO downloadTaskVO = (DownloadTaskVO) obj;
                UserPostsAdapter.PageViewHolder pageViewHolder = (UserPostsAdapter.PageViewHolder) this.target;
                ArrayList items = pageViewHolder.adapter.items;
                if (items != null) {
                    for (Object item : items) {
                        DownloadTaskVO media = ((InsTimelineData) item).media;
                        MediaInfo mediaInfo;
                        String source;
                        if (media != null && (mediaInfo = media.mediaInfo) != null) {
                            source = mediaInfo.source;
                        } else {
                            source = null;
                        }
                        MediaInfo taskInfo;
                        String taskSource;
                        if (downloadTaskVO != null && (taskInfo = downloadTaskVO.mediaInfo) != null) {
                            taskSource = taskInfo.source;
                        } else {
                            taskSource = null;
                        }
                        // Two null sources compare equal, so a task lacking media info matches the
                        // first item lacking it too.
                        if (Intrinsics.areEqual(source, taskSource)) {
                            found = item;
                            break;
                        }
                    }
                    InsTimelineData insTimelineData = (InsTimelineData) found;
                    if (insTimelineData != null) {
                        pageViewHolder.adapter.updateItem(insTimelineData);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String str2 = (String) obj;
                ((Function2) this.target).invoke(str2, "festival_dialog");
                return Unit.INSTANCE;
            }
            case 2:
                { ((DownloadListener) this.target).taskStart((DownloadTask) obj); return Unit.INSTANCE; }
            case 3: {
                boolean isForeground = MainActivity.isForeground;
                ((MainActivity) this.target).checkAppUpgrade();
                return Unit.INSTANCE;
            }
            case 4: {
                String sourceTag = DownloadHistoryActivity.sourceTag;
                DownloadHistoryActivity downloadHistoryActivity = (DownloadHistoryActivity) this.target;
                DownloadsFragment historyFragment = downloadHistoryActivity.getHistoryFragment();
                // The current mode is read before it is flipped below, so it decides what this
                // press applies: true checks every task, false unchecks them.
                boolean z = downloadHistoryActivity.selectAllMode;
                // The list is only touched when the history fragment is attached to an activity
                // and its current page has an adapter; the mode flips either way.
                if (historyFragment.isAdded() && historyFragment.getActivity() != null) {
                    DownloadListAdapter downloadListAdapter = historyFragment.getCurrentFragment().adapter;
                    if (downloadListAdapter != null) {
                        EventBus.INSTANCE.log(new SelectAllLogSupplier(downloadListAdapter, z));
                        // When the adapter's flag already equals the requested state, the loop and
                        // the full redraw are skipped.
                        if (downloadListAdapter.selectionCleared != z) {
                            downloadListAdapter.selectionCleared = z;
                            ArrayList<DownloadTaskVO> arrayList = downloadListAdapter.tasks;
                            if (arrayList != null) {
                                for (DownloadTaskVO task : arrayList) {
                                    task.isChecked = z;
                                }
                            }
                            downloadListAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Flipped after the list update, so the next press applies the opposite state; the
                // label is refreshed to match.
                downloadHistoryActivity.selectAllMode = !downloadHistoryActivity.selectAllMode;
                downloadHistoryActivity.updateSelectAllText();
                return Unit.INSTANCE;
            }
            case 5: {
                EventTracker.logEvent("action_copy_hashtag", null);
                MoreDialog moreDialog = (MoreDialog) this.target;
                String str3 = moreDialog.task.mediaInfo.caption;
                // A null caption copies nothing and shows no toast, but the dialog still closes.
                if (str3 != null) {
                    Context context = moreDialog.activity;
                    String string = context.getString(R.string.app_display_name);
                    String hashtags = "";
                    if (str3.length() > 0) {
                        // Copies from the first '#' to the end, so "Sunset #beach #sky" yields
                        // "#beach #sky"; an empty caption or one without '#' copies an empty
                        // string and still shows the toast.
                        int index = StringsKt.indexOf(str3, "#", 0, false);
                        if (index >= 0) {
                            hashtags = str3.substring(index);
                        }
                    }
                    ClipboardUtils.copyToClipboard(context, string, hashtags, true);
                    Toasts.showToastText(context, context.getString(R.string.hashtags_copied));
                }
                moreDialog.close();
                return Unit.INSTANCE;
            }
            default:
                // A false argument, or a presenter that is not yet initialized, does nothing.
                if ((Boolean) obj) {
                    ZenroToPresenter zenroToPresenter = (ZenroToPresenter) this.target;
                    if (zenroToPresenter.initialized) {
                        // History previews go to the host activity's own handler when play
                        // settings are enabled and the activity has no pending action; every other
                        // case reselects the current page index.
                        if (Intrinsics.areEqual(zenroToPresenter.fromTag, "History") && zenroToPresenter.playSettings.get().enabled && !zenroToPresenter.activity.hasPendingAction()) {
                            ZenroToActivity zenroToActivity = zenroToPresenter.hostActivity;
                            // With no host activity the History case does nothing rather than
                            // falling back to onPageSelected.
                            if (zenroToActivity != null) {
                                zenroToActivity.handleHistoryPreview();
                            }
                        } else {
                            zenroToPresenter.onPageSelected(zenroToPresenter.currentIndex);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
