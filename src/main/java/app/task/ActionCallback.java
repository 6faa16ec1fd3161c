/*
 * A Function0 that bundles several unrelated no-argument callbacks, where the flag given at
 * construction picks the branch that invoke runs and target and extra carry the objects that
 * branch casts and uses. Branches 1 and 3 only build and return debug message strings, while the
 * others change state or start UI actions and return Unit. Each branch casts target and extra to
 * its own types, so pairing a flag with the wrong objects fails with a ClassCastException when
 * invoke is called.
 */
package app.task;

import selnevia.instagram.video.downloader.photo.R;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.EventTracker;
import app.db.media.MediaInfo;
import app.downloads2.DownloadListFragment;
import events.EventBus;
import app.messages.MessageSupplier;
import app.pages.PageItem;
import app.player.MediaUrlBinder;
import app.preview.PagerViewModel;
import app.reward.RewardAdManager;
import app.selection.SelectionStore;
import app.settings.AppSettings;
import app.core.EventTracker;
import app.text.StringBuilders;
import app.title.TitleResolver;
import app.util.RingtoneWallpaperHelper;
import download.task.DownloadTaskVO;
import notices.Toasts;

import com.synerix.android.downloads.db.MediaInfoDatabase2;

import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemSmallView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCallback implements Function0 {

    /**
     * Values 0 to 4 each have their own case, and any other value runs the default branch.
     */
    public final int flag;
    public final Object target;
    public final Object extra;

    public ActionCallback(int flag, Object target, Object extra) {
        this.flag = flag;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Object extra = this.extra;
        Object target = this.target;
        // the flag selects which of the merged callbacks runs
        switch (this.flag) {

            // The count is raised and persisted before the optional Function0 in target runs and
            // before the PersonalActivity in extra refreshes its balance text, so the count is
            // already updated when both of those run.
            case 0: {
                Object companion = PersonalActivity.Companion.getPendingLoader();
                RewardAdManager manager = RewardAdManager.Companion.getInstance();
                manager.count += RewardAdManager.rewardAmount;
                EventBus.tree.debug(new MessageSupplier(manager, 8));
                manager.persist();
                Function0 runnable = (Function0) target;
                if (runnable != null) {
                    runnable.invoke();
                }
                ((PersonalActivity) extra).updateBalanceText();
                return Unit.INSTANCE;
            }

            // For example, currMediaUrl "a" and extra "b" give "bindMediaUrl >> currMediaUrl:a;
            // videoUrl:b".
            case 1:
                return StringBuilders.concat("bindMediaUrl >> currMediaUrl:", ((MediaUrlBinder) target).currMediaUrl, "; videoUrl:")
                        .append((String) extra).toString();

            case 2: {
                PagerViewModel model = (PagerViewModel) extra;
                List pages = (List) model.pageList.flow.getValue();
                // getOrNull returns null for an index outside the list, so with two pages and
                // position 2 the Function1 in target receives a null url instead of throwing.
                PageItem item = (PageItem) kotlin.collections.CollectionsKt.getOrNull(pages, ((Number) model.currentPosition.getValue()).intValue());
                String url = item != null ? item.url : null;
                ((Function1) target).invoke(url);
                return Unit.INSTANCE;
            }

            case 3:
                MediaInfo mInfo6 = (MediaInfo) target;
                return StringBuilders.concat("SoldeDex:: hasDuplicateInDb: heckDuplicates find: ", mInfo6.source, " = ")
                        .append((String) extra).toString();

            case 4: {
                DownloadListFragment fragment1 = (DownloadListFragment) target;
                FragmentActivity activity1 = fragment1.getActivity();
                // Runs only while the fragment is attached to an activity; extra must be a String
                // that is parsed as a Uri.
                if (activity1 != null) {
                    Uri uriValue = Uri.parse((String) extra);
                    RingtoneWallpaperHelper.saveLiveWallpaperPath(uriValue, activity1, fragment1.activityLauncher);
                }
                return Unit.INSTANCE;
            }

            // Restarts the download shown by a RecentlyItemSmallView; nothing happens when the
            // view has no task.
            default: {
                final RecentlyItemSmallView cellSmall = (RecentlyItemSmallView) target;
                DownloadTaskVO taskVO = cellSmall.taskVO;
                if (taskVO != null) {
                    // Downloads count as disabled only when the setting state equals
                    // Boolean.FALSE, so a null or TRUE state takes the restart path.
                    boolean disabled = Intrinsics.areEqual(AppSettings.getInstance().state.getValue(), Boolean.FALSE);
                    View anchor = (View) extra;
                    if (disabled) {
                        Toasts.showToast(anchor.getContext(), R.string.download_disabled_toast, false, 12);
                    } else {
                        Collection links = taskVO.linkInfoList;
                        // A missing or empty link list is replaced by a new list filled from the
                        // database lookup by media source, which runs directly on the calling
                        // thread.
                        if (links == null || links.isEmpty()) {
                            ArrayList list = taskVO.linkInfoList = new ArrayList();
                            list.addAll(
                                    MediaInfoDatabase2.factory
                                    .getInstance(anchor.getContext()).mediaInfoDao().findLinkInfos(taskVO.mediaInfo.source)
                            );
                        }
                        // The cell's task state is updated before the restart event is logged and
                        // before the task is recorded in SelectionStore with its resolved title.
                        cellSmall.updateTaskState(taskVO, true);
                        EventTracker.logEvent("ins_download_restart", null);
                        HashMap<String, Object> selectionMap = SelectionStore.store;
                        SelectionStore.update(taskVO, false, TitleResolver.resolveTitle(taskVO));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

}
