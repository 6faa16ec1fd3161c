/*
 * Wraps one captured target and a kind code as a no-argument Kotlin function. Its invoke casts the
 * target to the type that kind expects and either returns a log string or performs one action on
 * it. The actions include fetching a view model, refreshing a page holder, reading a stored
 * account value, granting a reward, clicking buttons and toggling a full-screen label. A kind
 * paired with the wrong target type fails with ClassCastException only when invoked.
 */
package app.parse2;

import app.callbacks2.PersonalPageHolder;
import app.common.AppUtils;
import app.config.RealtimeEventConfig;
import app.core.EventTracker;
import app.core.ViewUtils2;
import app.dialog.DeleteFileDialog;
import app.dialog.HomeFragment;
import app.host.DialogHost;
import app.downloads2.TaskViewHolder;
import app.immersive.DestroyListenerRegistry;
import app.main.MainController;
import app.media.compat.SwitchingHandler;
import app.parse.ParseHub;
import app.reward.RewardNoPremiumDialogForOthers;
import app.core.EventTracker;
import app.strings.StringConcat;
import app.task.AbstractValueList;
import app.task.PersonalViewModel;
import app.timeline.model.InsTimelineData;
import app.web.WebPageFragment;

import account.AccountStore;
import account.AccountStoreKt;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider.Factory;

import com.synerix.android.downloads.db.LinkInfo;
import com.synerix.android.ump.ins.data.InsPostData;
import com.liulishuo.okdownload.DownloadTask;

import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;
import selnevia.instagram.video.downloader.photo.view.view.TouchFrameLayout;

import java.io.File;
import java.util.List;
import java.util.Set;

public final class MultiActionTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    /**
     * A kind from 0 to 20 selects a specific branch. Any other value reaches the default branch,
     * which expects a MotionEvent or null.
     */
    public MultiActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                boolean initialized = ParseHub.initialized;
                return "SoldeDex:: ClientReptile-Quaneza parse complete: ".concat(ParseHub.resultLabel((InsPostData) target));
            case 1:
                return "WelfareTT:: initListener: it: " + target;
            case 2:
                Object abstractValueList = PersonalActivity.Companion;
                androidx.activity.ComponentActivity owner = (PersonalActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
                ViewModelStore viewModelStore = owner.getViewModelStore();
                Factory defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
                // Resolves the view model through the activity's own store, so repeated calls from
                // the same activity get the same PersonalViewModel instance instead of a new one.
                androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PersonalViewModel.class);
                String qualifiedName = kClass.getQualifiedName();
                // The key is the fixed default prefix plus the class's qualified name. A local or
                // anonymous class has no qualified name and cannot be keyed, hence the exception.
                if (qualifiedName != null) {
                    return (PersonalViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), PersonalViewModel.class);
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            case 3:
                PersonalPageHolder personalPageHolder = (PersonalPageHolder) target;
                // Clears the refreshing flag first and then redraws, so the redraw reflects that
                // refreshing has ended.
                personalPageHolder.refreshing = false;
                personalPageHolder.updateViews();
                return kotlin.Unit.INSTANCE;
            case 4:
                return "parseBackNativeIndAdConfig: batchBackAdConfig: " + ((AdShowIntercept) target).interstitialDownloadConfig;
            case 5:
                // The target is a File, and the text shows its path and its length in bytes.
                // File.length reports 0 when the file does not exist.
                return "Start upload " + target + "(" + ((File) target).length() + ")";
            case 6:
                Context context = ((AccountStore) target).appContext;
                kotlin.reflect.KProperty<Object>[] properties = AccountStoreKt.propertyDelegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
                // Reads the account data store through the first delegated property, bound to the
                // store's application context.
                return AccountStoreKt.accountStoreDataStore.getValue(context, AccountStoreKt.propertyDelegates[0]);
            case 7:
                RewardNoPremiumDialogForOthers rewardDialog = (RewardNoPremiumDialogForOthers) target;
                // Logs the reward event, runs the caller's callback, and only then dismisses the
                // dialog, so the callback runs while the dialog is still shown.
                EventTracker.logEvent("rewardAd_getReward", rewardDialog.analyticsParams);
                rewardDialog.callback.invoke();
                DialogHost.dismiss(rewardDialog);
                return kotlin.Unit.INSTANCE;
            case 8:
                return SwitchingHandler.appendInt("DownloadTT:: taskEnd: ======>Task End: ", ((DownloadTask) target).getId());
            case 9:
                return "TimelineTT:: removeInsTimelineData: insTimelineData: " + ((InsTimelineData) target);
            case 10:
                InsTimelineDatabase.Companion companion = InsTimelineDatabase.companion;
                return "TimelineTT:: initData: timelineHighlightList: " + ((List) target);
            case 11:
                return "subscribeIntAd: activity: " + ((DestroyListenerRegistry) target);
            case 12:
                ((TaskViewHolder) target).retryButton.performClick();
                return kotlin.Unit.INSTANCE;
            case 13:
                return "CustomActivityLifecycleTT:: onActivityResumed:  activity: " + ((Activity) target);
            case 14:
                RealtimeEventConfig realtimeEventConfig = RealtimeEventConfig.instance;
                realtimeEventConfig.getClass();
                kotlin.Lazy lazy = (kotlin.Lazy) RealtimeEventConfig.realtimeEvents;
                // The realtime event set is lazy, so this first access may build it. The result
                // must not be null.
                Object value = lazy.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                Set set = (Set) value;
                return "appendNeedRealtimeEvents(" + target + "): realtimeEvents=" + set;
            case 15:
                MainController mainController = (MainController) target;
                // Shows a new home dialog over the controller's activity each time this runs.
                ViewUtils2.showDialog(new HomeFragment(mainController.activity), mainController.activity);
                return kotlin.Unit.INSTANCE;
            case 16:
                // A helper turns the billing result into text before it is appended to the prefix.
                return StringConcat.concat("Problem getting inAppBillingResult: ", AppUtils.describeBillingResult((com.android.billingclient.api.BillingResult) target));
            case 17:
                return "DeleteDialog init: isDeleteFile: " + ((DeleteFileDialog) target).deleteLocalFile;
            case 18:
                // The ratio stays 0 when there is no link info or no stored video ratio, which
                // keeps the label hidden.
                float ratio = 0.0f;
                AbstractValueList abstractValueList2 = ZenroToActivity.cachedItems;
                ZenroToActivity zenroToActivity = (ZenroToActivity) target;
                View tvFullScreen = zenroToActivity.getBinding().tvFullScreen;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvFullScreen, "tvFullScreen");
                LinkInfo linkInfo = zenroToActivity.linkInfo;
                if (linkInfo != null) {
                    Float videoRatio = linkInfo.getVideoRatio();
                    if (videoRatio != null) {
                        ratio = videoRatio.floatValue();
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. A ratio of 1.5 shows the full-screen
                // label, while 1.25 or 1.0 hides it.
                tvFullScreen.setVisibility(ratio > 1.25f ? 0 : 8);
                return kotlin.Unit.INSTANCE;
            case 19:
                BaseBundle arguments = ((WebPageFragment) target).getArguments();
                // Missing arguments give false, and getBoolean also returns false when the key is
                // absent.
                return Boolean.valueOf(arguments != null ? arguments.getBoolean("auto_add_web_view") : false);
            case 20:
                ((MultiInfoLayout) target).binding.rlDownloadBtn.performClick();
                return kotlin.Unit.INSTANCE;
            default:
                int i = TouchFrameLayout.INITIAL_STATE;
                MotionEvent motionEvent = (MotionEvent) target;
                // A null event prints "action: null" rather than throwing.
                return "onInterceptTouchEvent: event: action: " + (motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null);
        }
    }
}
