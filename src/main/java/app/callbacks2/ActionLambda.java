/*
 * Bundles six UI callbacks into one Function1, picking the body by the kind given at construction
 * and casting the stored target to the type that body needs. The argument's type also depends on
 * kind: a DownloadTaskVO for kind 0, a Long of milliseconds for kind 4, a Float speed for kind 5,
 * and ignored for the rest. Every branch returns Unit.INSTANCE. A kind that does not match its
 * target only fails when invoke runs, with a ClassCastException.
 */
package app.callbacks2;

import selnevia.instagram.video.downloader.photo.R;
import android.os.Bundle;
import android.view.View;

import app.binding.HomeBannerBaseBinding;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import app.core.EventTracker;
import app.db.media.MediaInfo;
import app.dialog.InputDialog;
import app.dialog.MoreDialog;
import app.downloads.ConnectionState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.home.nav.HomeFragment;
import app.home.nav.RemainTimeEvent;
import kotlin.Unit;
import kotlin.Pair;
import events.EventBus;
import app.preview.ZenroToPresenter;
import app.core.EventTracker;
import kotlin.text.StringsKt;
import app.timeline.model.InsTimelineData;
import app.timeline.model.InsUpUser;
import app.ui.callbacks2.RecommendPostView;
import app.ui.callbacks2.RecommendedUsersLoader;
import download.task.DownloadTaskVO;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.concurrent.TimeUnit;

public final class ActionLambda implements Function1 {
    // Selects which body invoke() runs.
    public final int kind;
    /**
     * Object the chosen body acts on; its real type is set by kind, from a page view holder for
     * kind 0 to a RecommendPostView for kinds above 5.
     */
    public final Object target;

    public ActionLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Stays null unless some item's media source matches the task's, in which case
                // nothing is updated.
                Object found = null;
                DownloadTaskVO downloadTaskVO = (DownloadTaskVO) obj;
                UserPostsAdapter.PageViewHolder pageViewHolder = (UserPostsAdapter.PageViewHolder) this.target;
                ArrayList items = pageViewHolder.adapter.items;
                // A null item list skips both the search and the update.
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
                        // Intrinsics.areEqual counts two nulls as equal, so a null task, or one
                        // without media info or source, matches the first item whose own source is
                        // missing too.
                        if (Intrinsics.areEqual(source, taskSource)) {
                            found = item;
                            // Only the first match is updated; later items with the same source
                            // are left as they are.
                            break;
                        }
                    }
                    InsTimelineData insTimelineData = (InsTimelineData) found;
                    if (insTimelineData != null) {
                        // The loaded flag is cleared before updateItem, so the adapter receives
                        // the item with loaded false.
                        insTimelineData.loaded = false;
                        pageViewHolder.adapter.updateItem(insTimelineData);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean isForeground = MainActivity.isForeground;
                ((MainActivity) this.target).updateVipViews();
                return Unit.INSTANCE;
            }
            case 2: {
                EventTracker.logEvent("input_dialog_close_click", null);
                ((InputDialog) this.target).close();
                return Unit.INSTANCE;
            }
            case 3: {
                Pair[] pairs = new Pair[1];
                MoreDialog moreDialog = (MoreDialog) this.target;
                String tag = moreDialog.tag;
                pairs[0] = new Pair<>("from", tag);
                // Logs the click with the dialog's tag under the "from" key before the repost
                // callback runs.
                EventTracker.logEvent("wallpaper_btn_click", androidx.core.os.BundleKt.bundleOf(pairs));
                Function0<Unit> onRepost = moreDialog.onRepost;
                // The repost callback is optional; the dialog closes whether or not one was set.
                if (onRepost != null) {
                    onRepost.invoke();
                }
                moreDialog.close();
                return Unit.INSTANCE;
            }
            case 4: {
                long longValue = (Long) obj;
                HomeFragment homeFragment = (HomeFragment) this.target;
                EventBus.INSTANCE.log(new RemainTimeEvent(longValue));
                View view = homeFragment.getBinding().emptyStateLayout;
                // 8 and 0 are View.GONE and View.VISIBLE: the layout hides when no time is left
                // (zero or negative) or ConnectionState.active is set, and shows otherwise.
                view.setVisibility((longValue <= 0L || ConnectionState.active) ? 8 : 0);
                homeFragment.getBinding().priceText.setText(R.string.welfare_no_ads_active);
                HomeBannerBaseBinding binding = homeFragment.getBinding();
                // Splits the milliseconds into hours, minutes and seconds with hours unwrapped:
                // 3,725,000 ms is 3725 s, that is 1 h 2 min 5 s, shown as 01:02:05, while
                // 90,000,000 ms shows 25:00:00. Sub-second remainders are dropped.
                long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(longValue);
                long seconds = totalSeconds % 60;
                long minutes = totalSeconds / 60 % 60;
                long hours = totalSeconds / 3600;
                Formatter formatter = new Formatter();
                String string;
                try {
                    string = formatter.format("%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)).toString();
                } catch (Throwable th) {
                    // closeFinally closes the Formatter before the failure is rethrown, and the
                    // call after the try closes it on success, so it is closed either way.
                    CloseableKt.closeFinally(formatter, th);
                    throw th;
                }
                CloseableKt.closeFinally(formatter, null);
                // Splitting on ":" and rejoining with ":" under limit -1 (no truncation) gives
                // back the same text, so "01:02:05" reaches countText as is.
                String joined = CollectionsKt.joinToString((Iterable) StringsKt.split(string, new String[]{":"}, false, 0), ":", "", "", -1, "...", null);
                binding.countText.setText(joined);
                return Unit.INSTANCE;
            }
            case 5: {
                float floatValue = (Float) obj;
                Bundle bundle = new Bundle();
                ZenroToPresenter zenroToPresenter = (ZenroToPresenter) this.target;
                bundle.putString("type", zenroToPresenter.fromTag);
                EventTracker.logEvent("preview_click_speed", bundle);
                // The new speed is set on the holder's player before pauseCurrentPlayer runs.
                zenroToPresenter.activity.playerHolder.getPlayer().speed = floatValue;
                zenroToPresenter.pauseCurrentPlayer();
                return Unit.INSTANCE;
            }
            default: {
                EventTracker.logEvent("recommend_post_click_batch", null);
                RecommendPostView recommendPostView = (RecommendPostView) this.target;
                MainActivity mainActivity = recommendPostView.activity;
                // Nothing launches when the view has no activity, no item list, or no user at the
                // current pager index; getOrNull returns null for an out-of-range index instead of
                // throwing.
                if (mainActivity != null) {
                    int currentItem = recommendPostView.binding.viewPager.getCurrentItem();
                    ArrayList list = recommendPostView.items;
                    if (list != null) {
                        InsUpUser insUpUser = (InsUpUser) CollectionsKt.getOrNull(list, currentItem);
                        if (insUpUser != null) {
                            Object pageConfig = PersonalActivity.Companion;
                            // Opens the personal page for the selected user with
                            // "DownloadRecommend" as the source tag.
                            PersonalActivity.Launcher.start(mainActivity, new RecommendedUsersLoader(insUpUser), "DownloadRecommend");
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
