/*
 * Bundles one-argument callbacks into a single Function1 class. The int kind chosen at
 * construction selects a branch in invoke(), which casts both the stored target and the incoming
 * argument to the types that branch needs. The branches build a banner ad view, open the item
 * browser from a personal page, track purchase-restore loading, refresh a feed item after its
 * download task changes, start a download, show a guide, extract audio from video links, route
 * profile clicks, and leave the horizontal preview. Every branch except kind 4 rejects a null
 * argument through Intrinsics.checkNotNullParameter. Kinds above 8 fall to the default
 * exit-horizontal branch.
 */
package app.action;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.dialog.action.BaseActionDialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.adapter2.FeedAdapter;
import app.ads6.FamilyAdInfo;
import app.audio.extract.CallaVio;
import app.audio.extract.CounterDisposer;
import app.audio.extract.ExtractResult;
import app.callbacks2.PersonalPageHolder;
import app.callbacks2.SelectedItemsProvider;
import app.callbacks2.SelectedItemsTask;
import app.callbacks2.UpdateLogger;
import app.callbacks2.UserPostsAdapter;
import app.core.EventTracker;
import app.core.ViewUtils2;
import app.db.media.MediaInfo;
import app.dialog.HomeFragment;
import app.dialog.MoreDialog;
import app.download.task.DownloadManager;
import app.home.nav.HomeNavAssist;
import app.immersive.BaseImmersiveActivity;
import app.parse2.ObjectLogMessage;
import app.core.EventTracker;
import app.task.CallbackDispatcher;
import app.timeline.model.InsTimeline;
import app.timeline.model.InsTimelineData;
import app.title.TitleResolver;
import app.util.IntentUtils;

import app.text.TextBuilders;

import com.android.billingclient.api.L_2;
import com.synerix.android.downloads.db.LinkInfo;
import com.synerix.android.ump.ins.data.InsUserProfile;

import download.task.DownloadTaskVO;

import events.EventBus;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import notices.Toasts;

import kotlinx.coroutines.flow.MutableStateFlow;

import purchase.PurchaseHelper;
import purchase.RestoreTask;

import workstate.WorkLoadingState;

public final class EventHandler implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * The arguments come in the order target, then kind, as in DeferredAction.
     */
    public EventHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FamilyAdInfo adInfo = (FamilyAdInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adInfo, "it");
                MultiOperationDialog multiOperationDialog = (MultiOperationDialog) this.target;
                Context context = multiOperationDialog.getMContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                // Kind 0 turns the ad info into a BannerAd for the MultiOperationDialog's context,
                // then fills the title, description and call-to-action views inside its content
                // view from that ad info.
                BaseActionDialog bannerAd = new MultiOperationDialog.BannerAd(context, "ad_banner_download_dialog", "MoreDialog_Preview", adInfo, R.layout.dialog_video_banner_ad);
                View adView = bannerAd.contentView;
                TextView titleView = (TextView) adView.findViewById(R.id.ad_title);
                TextView descView = (TextView) adView.findViewById(R.id.ad_desc);
                TextView ctaView = (TextView) adView.findViewById(R.id.ad_button);
                if (titleView != null) {
                    titleView.setText(adInfo.name);
                }
                // Being selected is what a TextView with marquee ellipsizing needs before it
                // scrolls a long title.
                titleView.setSelected(true);
                String desc = adInfo.desc;
                // The description view becomes visible (0 is View.VISIBLE) only when the text is
                // non-empty; otherwise it keeps the visibility set in the layout.
                if (desc != null && desc.length() > 0) {
                    descView.setText(desc);
                    descView.setVisibility(0);
                }
                String cta = adInfo.cta;
                // An empty or null call-to-action leaves the button's layout text unchanged.
                if (cta != null && cta.length() > 0) {
                    ctaView.setText(cta);
                }
                return bannerAd;
            case 1:
                InsTimelineData timelineData = (InsTimelineData) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timelineData, "it");
                PersonalPageHolder personalPageHolder = (PersonalPageHolder) this.target;
                personalPageHolder.getClass();
                EventTracker.logEvent("personal_click_item", personalPageHolder.activity.analyticsParams);
                // Nothing is launched while the holder has no timeline or the timeline has no data
                // list, but the click is still logged.
                InsTimeline insTimeline = personalPageHolder.timeline;
                if (insTimeline != null) {
                    ArrayList<InsTimelineData> timelineDataList = insTimeline.timelineDataList;

                    if (timelineDataList != null) {
                        // The browser gets the whole list plus the clicked position. indexOf gives
                        // -1 when the item is not in the list, and that -1 is passed on unchanged.
                        int index = timelineDataList.indexOf(timelineData);
                        ZenroToActivity.Launcher.start(personalPageHolder.activity, new SelectedItemsProvider(personalPageHolder, timelineDataList, index), "Personal");
                    }
                }
                return Unit.INSTANCE;
            case 2:
                InsTimelineData clickedData = (InsTimelineData) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickedData, "it");
                UserPostsAdapter.PageViewHolder pageViewHolder = (UserPostsAdapter.PageViewHolder) this.target;
                pageViewHolder.getClass();
                UserPostsAdapter userPostsAdapter = pageViewHolder.outer;
                EventTracker.logEvent("personal_click_item", userPostsAdapter.activity.analyticsParams);
                // Kind 2 follows the same flow as kind 1, but takes the list from the page
                // holder's inner adapter and logs with the outer adapter's activity parameters.
                ArrayList<InsTimelineData> postList = pageViewHolder.adapter.items;
                if (postList != null) {
                    int postIndex = postList.indexOf(clickedData);
                    ZenroToActivity.Launcher.start(userPostsAdapter.activity, new SelectedItemsTask(pageViewHolder, postList, postIndex), "Personal");
                }
                return Unit.INSTANCE;
            case 3:
                WorkLoadingState workLoadingState = (WorkLoadingState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workLoadingState, "it");
                MutableStateFlow loadingState = PurchaseHelper.loadingState;

                // START sets the shared purchase loading flag to true and FAILURE sets it to
                // false. Other states leave the flag alone, and in every case a RestoreTask is
                // then launched with the state.
                if (workLoadingState == WorkLoadingState.START) {
                    Boolean bool = Boolean.TRUE;
                    loadingState.getClass();
                    loadingState.setValue(bool);
                }
                if (workLoadingState == WorkLoadingState.FAILURE) {
                    Boolean bool2 = Boolean.FALSE;
                    loadingState.getClass();
                    loadingState.setValue(bool2);
                }

                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // A new main-dispatcher scope is created on each call, and the RestoreTask is
                // launched in it with the CallbackDispatcher target.
                kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RestoreTask((CallbackDispatcher) this.target, workLoadingState, null));
                return Unit.INSTANCE;
            case 4:
                DownloadTaskVO updatedTask = (DownloadTaskVO) obj;
                FeedAdapter.FeedViewHolder feedViewHolder = (FeedAdapter.FeedViewHolder) this.target;
                Object matched = null;

                // Kind 4 finds the feed item whose media source equals the updated task's source
                // and refreshes only that item. A null item list skips everything.
                ArrayList<InsTimelineData> feedItems = feedViewHolder.contentAdapter.items;

                if (feedItems != null) {
                    Iterator<InsTimelineData> iterator = feedItems.iterator();

                    // Find the first item whose media source matches the updated task
                    while (iterator.hasNext()) {
                        InsTimelineData candidate = iterator.next();
                        DownloadTaskVO candidateTask = candidate.media;

                        MediaInfo candidateMedia;
                        // Sources are compared with null-safe equality. A candidate with no media
                        // or mediaInfo therefore matches an update whose source is also null,
                        // including a null update task.
                        String candidateSource = (candidateTask == null || (candidateMedia = candidateTask.mediaInfo) == null) ? null : candidateMedia.source;

                        MediaInfo updatedMedia;
                        String updatedSource = (updatedTask == null || (updatedMedia = updatedTask.mediaInfo) == null) ? null : updatedMedia.source;

                        if (kotlin.jvm.internal.Intrinsics.areEqual(candidateSource, updatedSource)) {
                            matched = candidate;
                            // Stops at the first match, so any later item with the same source is
                            // not refreshed.
                            break;
                        }
                    }

                    InsTimelineData matchedData = (InsTimelineData) matched;

                    if (matchedData != null) {
                        // Posts an UpdateLogger of kind 1 for the matched item on the event bus
                        // before asking the adapter to redraw that one item.
                        EventBus.instance.post(new UpdateLogger(1, matchedData));
                        feedViewHolder.contentAdapter.refreshItem(matchedData);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                DownloadTaskVO clickedTask = (DownloadTaskVO) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickedTask, "it");
                // Kind 5 hands the clicked task to the download manager instance for the adapter's
                // activity, with a title derived from the task by TitleResolver.
                DownloadManager.companion.getInstance(((FeedAdapter) this.target).activity).startDownload(clickedTask, false, TitleResolver.resolveTitle(clickedTask));
                return Unit.INSTANCE;
            case 6:
                View guideView = (View) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guideView, "it");
                EventTracker.logEvent("input_dialog_guide_click", null);
                Context hostContext = ((HomeFragment) this.target).getContext();
                if (hostContext != null) {
                    // The guide is shown only when the fragment is attached and its context is a
                    // BaseImmersiveActivity; otherwise the click is only logged.
                    BaseImmersiveActivity immersiveActivity = hostContext instanceof BaseImmersiveActivity ? (BaseImmersiveActivity) hostContext : null;
                    if (immersiveActivity != null) {
                        ViewUtils2.showGuide(selnevia.instagram.video.downloader.photo.main.GuideLauncherKt.s(L_2.Companion, immersiveActivity), immersiveActivity);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                View extractButton = (View) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extractButton, "it");
                // Kind 7 logs the extraction click with source download, then decides whether any
                // audio extraction is needed.
                EventTracker.logEvent("click_extraction_button", TextBuilders.bundleOf("from", "download"));
                ConcurrentHashMap<String, ExtractResult> extractResults = CallaVio.extractResults;
                MoreDialog moreDialog = (MoreDialog) this.target;
                DownloadTaskVO selectedTask = moreDialog.task;
                BaseImmersiveActivity dialogActivity = moreDialog.activity;

                // First pass: links that are not video are ignored. If every video link already
                // has an audio task, a toast reports that the extraction exists and the dialog
                // closes with nothing started. For example, links video A (has audio), photo B and
                // video C (no audio) clear the flag at C.
                if (selectedTask != null && selectedTask.hasVideoLink()) {
                    Iterator<LinkInfo> linkIterator = selectedTask.linkInfoList.iterator();

                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linkIterator, "iterator(...)");
                    // Stays true while every video link already has an audio task
                    boolean allExtracted = true;
                    while (linkIterator.hasNext()) {
                        LinkInfo checkedLink = linkIterator.next();

                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkedLink, "next(...)");
                        if (kotlin.jvm.internal.Intrinsics.areEqual(checkedLink.getType(), "video")) {
                            ConcurrentHashMap<String, ExtractResult> cachedResults = CallaVio.extractResults;

                            if (!CallaVio.hasAudioTask(selectedTask, checkedLink)) {
                                allExtracted = false;
                                break;
                            }
                        }
                    }
                    if (allExtracted) {
                        Toasts.show(dialogActivity, R.string.vskit_extraction_exists, false, 12);
                        moreDialog.dismissDialog();
                        return Unit.INSTANCE;
                    }
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogActivity, "activity");
                // One IntRef is shared by every extraction started below and passed to both
                // callback objects of each call.
                final kotlin.jvm.internal.Ref.IntRef refCounter = new kotlin.jvm.internal.Ref.IntRef();
                final DownloadTaskVO taskToExtract = moreDialog.task;
                if (taskToExtract != null) {
                    ArrayList<LinkInfo> links = taskToExtract.linkInfoList;

                    if (links != null) {
                        Iterator<LinkInfo> extractIterator = links.iterator();

                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(extractIterator, "iterator(...)");
                        while (extractIterator.hasNext()) {
                            LinkInfo nextLink = extractIterator.next();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextLink, "next(...)");
                            final LinkInfo linkInfo = nextLink;
                            if (kotlin.jvm.internal.Intrinsics.areEqual(linkInfo.getType(), "video")) {
                                ConcurrentHashMap<String, ExtractResult> knownResults = CallaVio.extractResults;
                                // The second pass starts extraction only for video links that
                                // still lack an audio task, so links already extracted are
                                // skipped.
                                if (!CallaVio.hasAudioTask(taskToExtract, linkInfo)) {
                                    CallaVio.extractAudio(taskToExtract, dialogActivity, linkInfo.getLocalUri(), new ObjectLogMessage(3, refCounter, dialogActivity), new CounterDisposer(refCounter, dialogActivity), 8);
                                }
                            }
                        }
                    }
                }
                // The dialog closes whether or not any extraction started, including when the task
                // or its link list is null.
                moreDialog.dismissDialog();
                return Unit.INSTANCE;
            case 8:
                InsUserProfile insUserProfile = (InsUserProfile) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(insUserProfile, "user");
                // Kind 8 sends profiles whose media type is "facebook" to an external open of
                // their jump URL; every other profile opens through HomeNavAssist.openProfile.
                boolean isFacebook = kotlin.jvm.internal.Intrinsics.areEqual(insUserProfile.getMediaType(), "facebook");
                HomeNavAssist homeNavAssist = (HomeNavAssist) this.target;
                if (isFacebook) {
                    IntentUtils.openFacebook(homeNavAssist.activity, insUserProfile.getJumpUrl());
                } else {
                    homeNavAssist.openProfile(insUserProfile);
                }
                return Unit.INSTANCE;
            default:
                View exitView = (View) obj;
                int initialValue = MultiInfoHorizontalLayout.initialValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exitView, "it");
                Bundle bundle = new Bundle();
                MultiInfoHorizontalLayout multiInfoHorizontalLayout = (MultiInfoHorizontalLayout) this.target;
                // The default branch logs the exit with the layout's source tag as type.
                bundle.putString("type", multiInfoHorizontalLayout.sourceTag);
                EventTracker.logEvent("preview_exit_horizontal", bundle);
                Activity activity = multiInfoHorizontalLayout.previewActivity;
                if (activity != null) {
                    // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so leaving the horizontal
                    // layout switches the preview activity back to portrait. Nothing happens when
                    // no activity is attached.
                    activity.setRequestedOrientation(1);
                }
                return Unit.INSTANCE;
        }
    }
}
