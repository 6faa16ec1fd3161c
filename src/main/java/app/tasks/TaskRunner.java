/*
 * Runs one deferred action, chosen by an integer kind, against a single untyped target. The short
 * cases forward to one method of a library class. The long cases hold app logic: moving view
 * children between a primary group and an overflow group, finishing a countdown and clearing its
 * registration, showing a title when text is ellipsized, and sending a star rating to an in-app
 * review, the store page or a feedback dialog. The static post helper does not use kind or target
 * and only queues a function on the main looper.
 */
package app.tasks;

import app.compat.measurement.ReviewHolder;

import app.parse.MiscThunk;


import app.ui.listeners.PagerFragment;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;

import com.synerix.android.appcontext.AppContextHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.vungle.ads.u_2;
import com.vungle.ads.u_2$b;

import app.binding.PlayerControlsBaseBinding;

import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.util.countdown.CountdownCallbackWrapper;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import app.util.RemoteConfig;
import app.util.CommonPrefs;
import app.util.IntentUtils;

import net.pubnative.lite.sdk.location.HyBidLocationManager;
import net.pubnative.lite.sdk.mraid.MRAIDView;

import jsbridge.BrowserJsHolder;

import app.config.ConfigSettings;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.core.EventTracker;

import app.core.EventTracker;

import events.EventBus;

import app.dispatch7.BuilderListenerConsumer;

import app.dispatch5.MultiTaskRunnable;

import app.review.ReviewRequestListener;

import app.dialog.FeedbackDialog;
import app.dialog.MenuPopupWindow;

import app.host.DialogHost;

import app.ui.callbacks2.StarRatingDialog;


import od.CountdownCallback;
import timer.TimerRegistry;

import app.click.ClickDebouncer;

import com.smaato.sdk.video.vast.widget.element.ElementViewController;

/**
 * Runs one of several deferred actions picked by kind. The target must match the type that the
 * kind casts to, or run throws ClassCastException. Any kind without its own case falls to the default
 * branch and treats target as a StarRatingDialog.
 */
public final class TaskRunner implements Runnable {
    /**
     * Kinds 2 and 3 have no case, and neither does any value below 0 or above 17, so all of them
     * reach the star-rating default branch.
     */
    public final int kind;
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Posts action to the main thread's queue; it runs there after the current work. */
    public static void post(kotlin.jvm.functions.Function0<?> action) {
        // A new Handler is built on each call. The method reference adapts the Kotlin function to
        // a Runnable, and the function's return value is discarded. Work posted here always runs
        // on the main thread, whichever thread calls post.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(action::invoke);
    }

    @Override
    public final void run() {
        // This is only the index of the loop that appends moved views to the overflow group in
        // case 1.
        int start = 0;
        // This local shadows the field so that each cast below reads one value.
        Object target = this.target;
        switch (kind) {
            case 0:
                HyBidLocationManager.a((HyBidLocationManager) target);
                return;
            case 1: {
                // Moves the leading children that don't fit the available width into the overflow group.
                PagerFragment pager  = (PagerFragment) target;
                ViewGroup primary  = pager.primaryGroup;
                // If either group is null, the case does nothing at all, not even the measuring or
                // the badge animation.
                if (primary != null) {
                    ViewGroup overflow  = pager.overflowGroup;
                    if (overflow != null) {
                        View anchor  = pager.anchorView;
                        // This is the width left inside the anchor's padding. For example, width
                        // 400 with padding 16 on each side gives 368.
                        int available  = anchor.getWidth() - anchor.getPaddingLeft() - anchor.getPaddingRight();
                        // This first puts back what an earlier pass moved. It takes index count-2
                        // each time, so every overflow child except the last returns to the front
                        // of the primary group in its original order. For example, overflow
                        // [A,B,X] moves B and then A, each inserted at 0, and X stays.
                        while (overflow.getChildCount() > 1) {
                            int moveIndex  = overflow.getChildCount() - 2;
                            View child  = overflow.getChildAt(moveIndex);
                            overflow.removeViewAt(moveIndex);
                            primary.addView(child, 0);
                        }
                        // The more button is hidden while the width is measured, so a button left
                        // over from an earlier pass does not count toward the total.
                        View moreButton  = pager.moreButton;
                        if (moreButton != null) {
                            moreButton.setVisibility(View.GONE);
                        }
                        // The total starts with the leading view and adds every primary child
                        // except the last one, which is never measured or moved. With zero or one
                        // child, lastIndex is at most 0 and both loops are skipped.
                        int used  = PagerFragment.measureWidth(pager.leadingView);
                        int lastIndex  = primary.getChildCount() - 1;
                        for (int index = 0; index < lastIndex; index++) {
                            used += PagerFragment.measureWidth(primary.getChildAt(index));
                        }
                        if (used > available) {
                            if (moreButton != null) {
                                moreButton.setVisibility(View.VISIBLE);
                                // Once the button becomes visible, its own width also needs room,
                                // so it is added before children are removed.
                                used += PagerFragment.measureWidth(moreButton);
                            }
                            ArrayList moved  = new ArrayList();
                            // Children are taken from the front until the total fits. For example,
                            // available 368, used 420 and a first child of width 60 leave 360, so
                            // only one child moves. If the total never fits, every child before
                            // the last is taken.
                            for (int index = 0; index < lastIndex; index++) {
                                View child = primary.getChildAt(index);
                                used -= PagerFragment.measureWidth(child);
                                moved.add(child);
                                if (used <= available) {
                                    break;
                                }
                            }
                            if (!moved.isEmpty()) {
                                // The moved views are always the first moved.size() children, so
                                // removing from index 0 drops exactly those views.
                                primary.removeViews(0, moved.size());
                                for (; start < moved.size(); start++) {
                                    // Each view goes in just before the overflow group's last
                                    // child, which keeps their order. For example, [X] becomes
                                    // [A,X] and then [A,B,X].
                                    int index = overflow.getChildCount() - 1;
                                    overflow.addView(((View) moved.get(start)), index);
                                }
                            }
                        } else {
                            View badge = pager.badgeView;
                            if (badge != null && badge.getVisibility() == View.VISIBLE) {
                                ValueAnimator animator = pager.badgeAnimator;
                                // The reverse animator is cancelled before the badge animator
                                // starts, and nothing happens if the badge animator is already
                                // started.
                                if (!animator.isStarted()) {
                                    pager.reverseAnimator.cancel();
                                    animator.start();
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 4:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) target);
                return;
            case 5:
                com.applovin.impl.sdk.j_2.i((com.applovin.impl.sdk.j_2) target);
                return;
            case 6:
                VersionBasedDnsResourceCache.a((VersionBasedDnsResourceCache) target);
                return;
            case 7:
                LinkHandler.b((Runnable) target);
                return;
            case 8:
                SmaatoSdkViewModel.a((SmaatoSdkViewModel) target);
                return;
            case 9:
                u_2$b.b((u_2) target);
                return;
            case 10:
                ((MRAIDView) target).fireStateChangeEvent();
                return;
            case 11:
                EventBus.instance.post(new MiscThunk(14));
                ((BrowserJsHolder) target).webView.evaluateJavascript("javascript:startCollectData()", null);
                return;
            case 12: {
                CountdownCallbackWrapper wrapper  = (CountdownCallbackWrapper) target;
                CountdownCallback  callback = wrapper.getCallback();
                try {
                    // Any Throwable from onFinish is logged and swallowed, so the reset below
                    // still runs after a failed callback.
                    callback.onFinish();
                    Unit  unit = Unit.INSTANCE;
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                    EventTracker.logException(error);
                }
                Handler  handler = TimerRegistry.handler;
                // This reset runs whether onFinish succeeded or threw, and it is keyed by the
                // wrapper's tag.
                TimerRegistry.reset(null,wrapper.getTag());
                return;
            }
            case 13:
                VideoPlayerView.j((VideoPlayerView) target);
                return;
            case 14:
                VastVideoAdPlayerView.d((VastVideoAdPlayerView) target);
                return;
            case 15:
                MenuPopupWindow.runDeferred((MenuPopupWindow) target);
                return;
            case 16: {
                ElementViewController  holder = (ElementViewController) target;
                // The flag is cleared before the view is looked up, so it is reset even when the
                // view is null.
                holder.pendingShow = false;
                VastElementView  vastElementView = holder.getView();
                AnimationHelper  animationHelper = holder.animationHelper;
                // A null helper throws NullPointerException here, before the view is touched.
                Objects.requireNonNull(animationHelper);
                com.smaato.sdk.core.util.Objects.onNotNull(vastElementView, new BuilderListenerConsumer(animationHelper, 20));
                return;
            }
            case 17: {
                // Shows the title only when the duration text is ellipsized on its last line.
                MultiInfoLayout  mulitiInfoLayout  = (MultiInfoLayout) target;
                int  i = MultiInfoLayout.initialValue;
                Layout  layout;
                Throwable  error;
                try {
                    // If reading the layout fails, the error is logged and the title is left
                    // unchanged.
                    layout = mulitiInfoLayout.binding.durationText.getLayout();
                } catch (Exception e) {
                    error = e;
                    EventTracker  eventAgent = EventTracker.INSTANCE;
                    EventTracker.logException(error);
                    return;
                }
                PlayerControlsBaseBinding  binding = mulitiInfoLayout.binding;
                try {
                    // getLayout can return null before the text has been laid out. That case gives
                    // -1 and counts as not ellipsized. For example, a last line with 3 hidden
                    // characters gives 3, which is greater than 0, so the title is shown.
                    int  ellipsisCount = layout != null ? layout.getEllipsisCount(binding.durationText.getLineCount() - 1) : -1;
                    binding.titleText.setVisibility(ClickDebouncer.toVisibility(ellipsisCount > 0));
                    return;
                } catch (Exception e) {
                    // The error is kept so that it is logged once after the try block, with the
                    // same logging path as the failure above.
                    error = e;
                }
                EventTracker  eventAgent = EventTracker.INSTANCE;
                EventTracker.logException(error);
                return;
            }
            default: {
                // Five stars lead to the store review, fewer stars to the feedback dialog.
                StarRatingDialog  starRatingDialog = (StarRatingDialog) target;
                // The flag is cleared before the rating is handled, on every rating path.
                starRatingDialog.ratingSubmitted = false;
                if (starRatingDialog.starRating >= 5) {
                    MainActivity  activity = starRatingDialog.activity;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    ConfigSettings  configSettings = RemoteConfig.settings;
                    // A remote-config boolean chooses the in-app review. When it is false, the
                    // store page opens instead.
                    if (FirebaseRemoteConfig.getInstance().getBoolean("is_user_google_inner_score")) {
                        ReviewManager  reviewManager = ReviewHolder.reviewManager;
                        // If the review manager or the review info has not been obtained, the code
                        // falls back to the store page.
                        if (reviewManager != null) {
                            ReviewInfo  reviewInfo = ReviewHolder.reviewInfo;
                            if (reviewInfo != null) {
                                EventTracker  eventAgent = EventTracker.INSTANCE;
                                EventTracker.logEvent("score_inner_start", null);
                                Task  launchReviewFlow = reviewManager.launchReviewFlow(activity, reviewInfo);
                                Intrinsics.checkNotNullExpressionValue(launchReviewFlow, ("launchReviewFlow(...)"));
                                BooleanRef  booleanRef = new BooleanRef();
                                BooleanRef  booleanRef2 = new BooleanRef();
                                // The same two flags go to the completion listener and to a
                                // runnable posted 400 ms later, so each sees the other's writes.
                                // The delayed runnable receives them in the opposite order.
                                launchReviewFlow.addOnCompleteListener(new ReviewRequestListener(booleanRef, booleanRef2, activity));
                                App.mainHandler.postDelayed(new MultiTaskRunnable(booleanRef2, booleanRef, activity, 2), 400);
                            } else {
                                // The store URL is built by appending a fixed package id to the
                                // details-page prefix.
                                IntentUtils.openUrlOrStore(activity, "https://play.google.com/store/apps/details?id=".concat("instagram.video.downloader.story.saver.ig.insaver"));
                            }
                        } else {
                            IntentUtils.openUrlOrStore(activity, "https://play.google.com/store/apps/details?id=".concat("instagram.video.downloader.story.saver.ig.insaver"));
                        }
                    } else {
                        IntentUtils.openUrlOrStore(activity, "https://play.google.com/store/apps/details?id=".concat("instagram.video.downloader.story.saver.ig.insaver"));
                    }
                } else {
                    DialogHost.show(new FeedbackDialog(starRatingDialog.activity));
                }
                // Logging uses exact values: 5 logs and stores a persistent flag, 1 logs a
                // different event, and 2 to 4 log nothing. A rating above 5 still opens the review
                // but skips this logging.
                if (starRatingDialog.starRating == 5) {
                    EventTracker  eventAgent = EventTracker.INSTANCE;
                    EventTracker.logEvent("view_rate_click5", null);
                    SimpleDateFormat  simpleDateFormat = CommonPrefs.DATE_FORMAT;
                    Context  context = AppContextHolder.applicationContext;
                    // If the application context has not been set, this throws
                    // UninitializedPropertyAccessException, so the flag is never written.
                    if (context != null) {
                        CommonPrefs.putBoolean2(context, "key_has_score_5", true, false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                } else if (starRatingDialog.starRating == 1) {
                    EventTracker  eventAgent = EventTracker.INSTANCE;
                    EventTracker.logEvent("view_rate_click1", null);
                }
                // The dialog is dismissed on every path that does not throw.
                starRatingDialog.dismiss();
                return;
            }
        }
    }
}
