/*
 * A Function1 that bundles one-argument callbacks, where the flag chooses among cases 0 to 8 and a
 * default branch. target is cast to the type each branch needs, and value is the callback
 * argument, which cases 0, 4, 6 and 7 ignore. Several branches log an analytics event through
 * EventTracker, and others hand work to adapters, coroutines or EventDispatcher.
 */
package app.task;

import app.compat.measurement.CoroutineScopes;
import app.callbacks2.PersonalPageHolder;
import app.callbacks2.PagerViewHolder;
import app.callbacks2.UserPostsAdapter;
import app.binding.ItemCardBaseBinding;
import app.challenge.ChallengeWebManager;
import app.db.media.MediaInfo;
import app.dialog.HomeFragment;
import app.dialog.MoreDialog;
import app.downloads2.DownloadListAdapter;
import app.downloads2.DownloadListFragment;
import app.downloads2.JumpPreviewPage;
import app.events.EventDispatcher;
import app.home.nav.HomeNavAssist;
import app.core.EventTracker;
import events.EventBus;
import app.more.DialogAction;
import app.selection.SelectionListener;
import app.core.EventTracker;
import app.tasklog.TaskMessageSupplier;
import app.timeline.model.InsTimelineData;
import app.util.IntentUtils;
import download.task.DownloadTaskVO;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.view.View;

import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;

import java.util.ArrayList;

public final class UnaryCallback implements Function1 {

    public final Object target;
    /**
     * Values 0 to 8 have their own case, and any other value runs the default branch, which opens
     * the task's preview.
     */
    public final int flag;

    public UnaryCallback(Object target, int flag) {
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        Object target = this.target;
        switch (this.flag) {

            case 0: {
                Object companion = PersonalActivity.Companion.getPendingLoader();
                ((PersonalActivity) target).refreshAccountState();
                return Unit.INSTANCE;
            }

            // The task is always logged, but it is passed on to the Function1 in target only when
            // it is non-null.
            case 1: {
                DownloadTaskVO task = (DownloadTaskVO) value;
                EventBus.tree.debug(new TaskMessageSupplier(task, 5));
                if (task != null) {
                    ((Function1) target).invoke(task);
                }
                return Unit.INSTANCE;
            }

            // mark the timeline item that shows this task as no longer loaded
            case 2: {
                DownloadTaskVO task = (DownloadTaskVO) value;
                PersonalPageHolder holder = (PersonalPageHolder) target;
                ArrayList items = holder.adapter.items;
                InsTimelineData found = null;
                if (items != null) {
                    // Items are matched by media source, and the loop stops at the first match. A
                    // null task or source compares equal to an item that has no source, so a null
                    // task matches the first such item.
                    for (Object item : items) {
                        DownloadTaskVO media = ((InsTimelineData) item).media;
                        MediaInfo itemInfo;
                        String itemSource;
                        if (media != null && (itemInfo = media.mediaInfo) != null) {
                            itemSource = itemInfo.source;
                        } else {
                            itemSource = null;
                        }
                        MediaInfo taskInfo;
                        String taskSource;
                        if (task != null && (taskInfo = task.mediaInfo) != null) {
                            taskSource = taskInfo.source;
                        } else {
                            taskSource = null;
                        }
                        if (Intrinsics.areEqual(itemSource, taskSource)) {
                            found = (InsTimelineData) item;
                            break;
                        }
                    }
                }
                // Only the first match is marked as not loaded, and it is handed back to the
                // adapter to be redrawn.
                if (found != null) {
                    found.loaded = false;
                    holder.adapter.updateItem(found);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                int position = (Integer) value;
                UserPostsAdapter.PageViewHolder holder = (UserPostsAdapter.PageViewHolder) target;
                // Pull-to-refresh is disabled before the selection is recorded. value must be a
                // non-null Integer.
                holder.binding.refreshLayout.setEnabled(false);
                // The selection is recorded only when a tracker is attached.
                SelectionListener tracker = holder.selectionTracker;
                if (tracker != null) {
                    tracker.setSelected(position, true);
                }
                return Unit.INSTANCE;
            }

            case 4:
                // The login refresh is skipped while a challenge is active.
                if (!ChallengeWebManager.challengeActive) {
                    ((PagerViewHolder) target).refreshLogin(true);
                }
                return Unit.INSTANCE;

            case 5: {
                DownloadTaskVO taskVO2 = (DownloadTaskVO) value;
                DownloadListFragment fragment6 = (DownloadListFragment) target;
                Context context = fragment6.getContext();
                if (context != null) {
                    // The adapter's task list goes into a Ref that is passed to the coroutine.
                    // Nothing launches unless a context, an adapter and a task list are all
                    // present. The preview jump then runs on the IO dispatcher.
                    Ref.ObjectRef tasksRef = new Ref.ObjectRef();
                    DownloadListAdapter adapter = fragment6.adapter;
                    if (adapter != null) {
                        ArrayList<DownloadTaskVO> tasks = adapter.tasks;
                        if (tasks != null) {
                            tasksRef.element = tasks;
                            LifecycleCoroutineScope lifecycleScope = CoroutineScopes.lifecycleScope(fragment6);
                            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                            kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new JumpPreviewPage(tasksRef, taskVO2, fragment6, context, null));
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Object tag = DownloadHistoryActivity.Companion;
                long now = System.currentTimeMillis();
                DownloadHistoryActivity activity = (DownloadHistoryActivity) target;
                // Taps are debounced: lastTouchTime changes only on an accepted tap. For example,
                // after an accepted tap at 1000 ms, a tap at 1150 ms is ignored and one at 1250 ms
                // toggles the card.
                if (now - activity.lastTouchTime > 200L) {
                    ItemCardBaseBinding binding$activity4 = activity.binding;
                    if (binding$activity4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View cardOptions5 = binding$activity4.cardView;

                    // A visibility of 0 is VISIBLE and 8 is GONE, so the card flips between shown
                    // and hidden.
                    final boolean a = cardOptions5.getVisibility() == 0;
                    ItemCardBaseBinding binding$activity5 = activity.binding;
                    if (binding$activity5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View cardOptions6 = binding$activity5.cardView;
                    if (a) {
                        cardOptions6.setVisibility(8);
                    } else {
                        cardOptions6.setVisibility(0);
                    }
                    ItemCardBaseBinding binding$activity6 = activity.binding;
                    if (binding$activity6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View cardOptions7 = binding$activity6.cardView;
                    // The show event is logged only when the toggle has just made the card
                    // visible.
                    if (cardOptions7.getVisibility() == 0) {
                        EventTracker.logEvent("more_menu_show", null);
                    }
                    activity.lastTouchTime = System.currentTimeMillis();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                EventTracker.logEvent("input_dialog_open_ins_click", null);
                // The HomeFragment's context is read at click time and passed on as it is.
                Context context11 = ((HomeFragment) target).getContext();
                IntentUtils.openInstagramOrBrowser(context11);
                return Unit.INSTANCE;
            }

            case 8: {
                // value must be a non-null Boolean. It is posted in a DialogAction with code 1 and
                // the MoreDialog.
                boolean flag = (Boolean) value;
                EventDispatcher.post(new DialogAction(1, (MoreDialog) target, flag));
                return Unit.INSTANCE;
            }

            // Logs the click and then opens the preview page for the task through HomeNavAssist.
            default: {
                DownloadTaskVO taskVO3 = (DownloadTaskVO) value;
                EventTracker.logEvent("recent_download_click_four", null);
                HomeNavAssist recentlyifiedManager2 = ((HomeNavAssist) target);
                recentlyifiedManager2.jumpPreviewPage(taskVO3);
                return Unit.INSTANCE;
            }
        }
    }

}
