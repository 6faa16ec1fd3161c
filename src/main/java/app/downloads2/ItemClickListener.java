/*
 * Handles clicks for three kinds of list rows, with kind choosing how holder and target are cast.
 * On a download row it either starts audio extraction, when a local audio file exists, or restarts
 * the download with a progress ring shown. On a QA row it logs and posts the click, then toggles a
 * single selected answer across all bound holders. On a menu row it forwards the item at the
 * holder's current position to the adapter's selected holder, if there is one.
 */
package app.downloads2;

import selnevia.instagram.video.downloader.photo.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.QaAdapter;
import app.core.EventTracker;
import app.audio.extract.CallaVio;
import app.audio.extract.ExtractResult;
import app.core.EventTracker;
import app.db.media.MediaInfo;
import app.download.task.DownloadManager;
import app.download.task.DownloadTasks;
import events.EventBus;
import app.parse.ParseCallback;
import app.parse2.TaggedSupplier;
import app.title.TitleResolver;
import app.ui.menu.HolderBase;
import app.ui.menu.MenuAdapter;
import app.ui.menu.MenuItem2;
import download.task.DownloadTaskVO;
import selnevia.instagram.video.downloader.photo.data.QABean;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import notices.Toasts;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The caller must pair kind with matching holder and target types. A mismatch fails with
 * ClassCastException only when the row is clicked.
 */
public final class ItemClickListener implements View.OnClickListener {
    // 0: download task item, 1: QA item, otherwise: menu item
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object target;

    /**
     * The argument order is holder, target, kind, which differs from the field order.
     */
    public ItemClickListener(RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        this.kind = i;
        this.holder = viewHolder;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TaskViewHolder taskViewHolder = (TaskViewHolder) this.holder;
                View view2 = (View) this.target;
                // The task is read at click time. A holder with no bound task ignores the click.
                DownloadTaskVO downloadTaskVO2 = taskViewHolder.currentTask;
                if (downloadTaskVO2 != null) {
                    // View visibility 8 is GONE. The redownload button is hidden on both paths,
                    // before either extraction or download begins.
                    taskViewHolder.redownloadButton.setVisibility(8);
                    if (downloadTaskVO2.hasLocalAudioFile()) {
                        ConcurrentHashMap<String, ExtractResult> concurrentHashMap = CallaVio.extractResults;
                        Context context = view2.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        // One callback object serves both the already-present-result path and the
                        // asynchronous extraction, so both end the same way.
                        ParseCallback parseCallback = new ParseCallback(1, taskViewHolder, downloadTaskVO2);
                        MediaInfo mediaInfo = downloadTaskVO2.mediaInfo;
                        // Without mediaInfo or a source key, nothing further happens. No toast is
                        // shown and no callback fires, but the button stays hidden.
                        if (mediaInfo != null) {
                            String str = mediaInfo.source;
                            if (str != null) {
                                ConcurrentHashMap<String, ExtractResult> concurrentHashMap2 = CallaVio.extractResults;
                                ExtractResult extractResult = concurrentHashMap2.get(str);
                                // If the result stored under this source has code 4097, no second
                                // extraction starts. The user gets a toast and the callback
                                // receives FALSE with a null task.
                                if (extractResult != null && extractResult.getCode() == 4097) {
                                    Toasts.showToast(context, R.string.audio_extract_current, false, 12);
                                    parseCallback.invoke(Boolean.FALSE, null);
                                } else {
                                    Toasts.showToast(context, R.string.audio_start_extract_task, false, 12);
                                    // The task is published as active before extraction starts, so
                                    // observers see it while extraction runs.
                                    DownloadTasks.activeTask.setValue(downloadTaskVO2);
                                    // The lambda adapts the three-argument completion to
                                    // ParseCallback's two arguments. The showDialog flag is
                                    // dropped.
                                    CallaVio.startExtraction(downloadTaskVO2, context, R.string.audio_download_exists, (success, showDialog, taskVO) -> {
                                        parseCallback.invoke(success, taskVO);
                                        return Unit.INSTANCE;
                                    });
                                }
                            }
                        }
                    } else {
                        // Visibility 0 is VISIBLE. The ring appears before startDownload so that
                        // feedback is immediate.
                        taskViewHolder.progressRing.setVisibility(0);
                        DownloadManager.Companion companion = DownloadManager.companion;
                        Context context2 = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        // The title is resolved from the task at click time. Passing false as the
                        // second argument keeps that flag off for this restart.
                        companion.getInstance(context2).startDownload(downloadTaskVO2, false, TitleResolver.resolveTitle(downloadTaskVO2));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                QaAdapter.QaViewHolder qaViewHolder = (QaAdapter.QaViewHolder) this.holder;
                QaAdapter qaAdapter = (QaAdapter) this.target;
                QABean qABean = qaViewHolder.bean;
                if (qABean != null) {
                    QABean qABean2 = qABean;
                    String key = qABean2.getKey();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", key);
                    // The click is logged with the bean's key as "type" before any selection state
                    // changes.
                    EventTracker.logEvent("qa_click_item2", bundle);
                    EventBus.instance.execute(new TaggedSupplier(qABean2, 11));
                    QABean qABean3 = qaAdapter.selectedBean;
                    HashSet<QaAdapter.QaViewHolder> hashSet = qaAdapter.boundHolders;
                    // First, the highlight is cleared on every bound holder whose bean equals the
                    // previous selection. Several holders can match, so all of them are visited.
                    if (qABean3 != null) {
                        Iterator it = hashSet.iterator();
                        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                        while (it.hasNext()) {
                            Object next = it.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            QaAdapter.QaViewHolder qaViewHolder2 = (QaAdapter.QaViewHolder) next;
                            if (Intrinsics.areEqual(qaViewHolder2.bean, qABean3)) {
                                qaViewHolder2.setAnswerSelected(false);
                            }
                        }
                    }
                    // Clicking the selected bean again acts as a toggle. For example, with A
                    // selected, clicking A clears A's highlight and leaves selectedBean null. With
                    // A selected, clicking B clears A, then selects and highlights B.
                    if (Intrinsics.areEqual(qaAdapter.selectedBean, qABean2)) {
                        qaAdapter.selectedBean = null;
                        return;
                    }
                    qaAdapter.selectedBean = qABean2;
                    Iterator it2 = hashSet.iterator();
                    Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                        QaAdapter.QaViewHolder qaViewHolder3 = (QaAdapter.QaViewHolder) next2;
                        if (Intrinsics.areEqual(qaViewHolder3.bean, qABean2)) {
                            qaViewHolder3.setAnswerSelected(true);
                        }
                    }
                    return;
                }
                return;
            default:
                MenuAdapter.MenuItemHolder menuItemHolder = (MenuAdapter.MenuItemHolder) this.holder;
                // The position is negative when the holder is not bound, and it must also be below
                // the item count. Both checks guard the list lookup against
                // IndexOutOfBoundsException.
                if (menuItemHolder.getBindingAdapterPosition() >= 0) {
                    int bindingAdapterPosition = menuItemHolder.getBindingAdapterPosition();
                    MenuAdapter menuAdapter = (MenuAdapter) this.target;
                    if (bindingAdapterPosition < menuAdapter.getItems().size()) {
                        // Without a selected holder, the menu click is ignored.
                        HolderBase holderBase = menuAdapter.getSelectedHolder();
                        if (holderBase != null) {
                            int bindingAdapterPosition1 = menuItemHolder.getBindingAdapterPosition();
                            Object obj = menuAdapter.getItems().get(bindingAdapterPosition1);
                            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                            holderBase.onItemClick((MenuItem2) obj);
                        }
                    }
                }
                return;
        }
    }
}
