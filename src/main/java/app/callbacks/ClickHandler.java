/*
 * Routes each click to one of several actions chosen by an integer kind, which is fixed at
 * construction along with the target object that the action works on. Cases 0 through 12 each cast
 * the target to one specific screen, dialog or holder type, and any other kind treats it as a
 * WebPageFragment. A wrong pairing of kind and target therefore fails with a ClassCastException
 * only when the click happens. Many branches record an analytics event through EventTracker or the
 * EventLogger hook alongside the navigation, dismissal or dialog they trigger.
 */
package app.callbacks;

import selnevia.instagram.video.downloader.photo.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.synerix.android.appcontext.AppContextHolder;
import com.synerix.android.downloader.privacy.ui.web.WebViewActivity;
import com.synerix.android.downloads.db.LinkInfo;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity.ActivityHolder;
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

import java.lang.ref.Reference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import ads2.AdCacheManager;
import app.action.DebugLogSupplier;
import app.welfare.WelfareManager;
import app.ads6.FamilyAdInfo;
import app.analytics.EventLogger;
import app.binding.FabPagerBinding;
import androidx.core.os.BundleKt;
import app.core.EventTracker;
import app.dialog.FeedbackDialog;
import app.dialog.MenuPopupWindow;
import app.dialog.SortDialog;
import app.dispatch5.ClaimSuccessDialog;
import app.dispatch5.WelfareDialog;
import app.dispatch5.WelfareInfoDialog;
import app.downloads2.TaskViewHolder;
import app.dialog.action.BaseActionDialog;
import app.home.nav.HomeNavAssist;
import app.hooks.AnalyticsHooks;
import app.host.DialogHost;
import app.immersive.BaseImmersiveActivity;
import app.zenroto.actions.MultiInfoController;
import app.paywall.MultiActionInvoker;
import app.preview.ZenroToPresenter;
import app.preview.PreviewFragment;
import app.reward.RewardNoPremiumDialogForBatch;
import app.core.EventTracker;
import app.ui.callbacks.NotificationPermissionHandler;
import app.util.CommonPrefs;
import app.web.WebPageFragment;
import app.databinding.WebViewBinding;
import retry.RequestPolicy;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values 0 to 12 have their own cases and every other value
     * falls to the WebPageFragment branch.
     */
    public final int kind;
    /**
     * Receiver of the click action; its required runtime type depends entirely on kind.
     */
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Forward-navigation flag used only by case 8; false unless the browser WebView reports it
        // can go forward.
        boolean z = false;
        // Both start null so that a failed instanceof check in cases 7 and 11 leaves nothing to
        // act on and the click is ignored.
        PreviewFragment previewFragment = null;
        BaseImmersiveActivity immersiveActivity = null;
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                List<LinkInfo> list = SetPhotoWallpaperActivity.Companion.getPendingList();
                ((SetPhotoWallpaperActivity) obj).finish();
                return;
            }
            case 1: {
                // Family ad click: builds a bundle of type, species and the ad id as "from", then
                // forwards the ad to the cache manager.
                BaseActionDialog actionDialog = (BaseActionDialog) obj;
                Intrinsics.checkNotNullParameter(actionDialog, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("type", actionDialog.type);
                bundle.putString("species", actionDialog.species);
                FamilyAdInfo familyAdInfo = actionDialog.adInfo;
                // adInfo is dereferenced without a check, so the dialog must hold ad info before
                // it can be clicked.
                bundle.putString("from", familyAdInfo.adId);
                Context context = actionDialog.context;
                // The event is logged only when both the dialog context and the global logger hook
                // exist, but the ad callback below runs even when the context is null.
                if (context != null) {
                    EventLogger eventLogger = AnalyticsHooks.eventLogger;
                    if (eventLogger != null) {
                        eventLogger.invoke(context, "family_ad_click", bundle);
                    }
                }
                AdCacheManager.INSTANCE.notifyAdCallback(context, familyAdInfo);
                return;
            }
            case 2: {
                ClaimSuccessDialog claimSuccessDialog = (ClaimSuccessDialog) obj;
                // Dismisses before logging and invoking the listener, so the listener runs with
                // the dialog already closed.
                DialogHost.dismiss(claimSuccessDialog);
                Bundle bundle = new Bundle();
                bundle.putString("type", claimSuccessDialog.source);
                EventTracker.logEvent("welfare_claim_dialog_to_claim", bundle);
                claimSuccessDialog.listener.invoke();
                return;
            }
            case 3: {
                Bundle bundle = new Bundle();
                WelfareDialog welfareDialog = (WelfareDialog) obj;
                bundle.putString("from", welfareDialog.getFrom());
                bundle.putString("type", "NoAds");
                EventTracker.logEvent("welfare_dialog_click_info", bundle);
                Context context2 = welfareDialog.activity;
                String string = context2.getString(R.string.welfare_info_desc);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                RequestPolicy requestPolicy = WelfareManager.noAdsPolicy;
                // Fills the single placeholder with the loaded no-ads policy limit, or with
                // RequestPolicy.defaultTimeout when WelfareManager has no policy yet.
                String format = String.format(string,
                        Arrays.copyOf(new Object[]{Integer.valueOf(requestPolicy != null ? requestPolicy.limit : RequestPolicy.defaultTimeout)}, 1));
                // Rules 1 and 2 are added as plain strings; only rule 3 is formatted, with
                // RequestPolicy.defaultRetries as its one argument.
                ArrayList arrayList = new ArrayList<>();
                arrayList.add(context2.getString(R.string.welfare_info_rule_1));
                arrayList.add(context2.getString(R.string.welfare_info_rule_2));
                String string2 = context2.getString(R.string.welfare_info_rule_3);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                arrayList.add(String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(RequestPolicy.defaultRetries)}, 1)));
                DialogHost.show(new WelfareInfoDialog(context2, format, arrayList));
                return;
            }
            case 4: {
                Object launcher = PersonalActivity.Companion;
                PersonalActivity personalActivity = (PersonalActivity) obj;
                EventTracker.logEvent("personal_add_times_click", personalActivity.analyticsParams);
                // Logs the click with the activity's own analytics params, then opens the download
                // dialog in "add" mode with a kind-4 DebugLogSupplier as its callback.
                personalActivity.showDownloadDialog("add", new DebugLogSupplier(personalActivity, 4));
                return;
            }
            case 5: {
                Object instanceCount = WebViewActivity.Companion;
                WebViewActivity webViewActivity = (WebViewActivity) obj;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // Back button: steps back in WebView history when there is history, and closes the
                // activity only when there is none or the binding or WebView is missing.
                WebViewBinding binding = webViewActivity.binding;
                if (binding != null) {
                    WebView webView = binding.webView;
                    if (webView != null && webView.canGoBack()) {
                        // Binding and WebView are read again before goBack; if either has become
                        // null at this point the method returns without finishing the activity.
                        WebViewBinding binding2 = webViewActivity.binding;
                        if (binding2 != null) {
                            WebView webView2 = binding2.webView;
                            if (webView2 != null) {
                                webView2.goBack();
                                return;
                            }
                        }
                        return;
                    }
                }
                webViewActivity.finish();
                return;
            }
            case 6:
                DialogHost.dismiss((RewardNoPremiumDialogForBatch) obj);
                return;
            case 7: {
                // Looks up the foreground activity through a weak reference; the click does
                // nothing when the reference is missing, cleared, or not a BaseImmersiveActivity.
                Reference weakReference = AppContextHolder.currentActivity;
                Activity activity;
                if (weakReference != null) {
                    activity = (Activity) weakReference.get();
                } else {
                    activity = null;
                }
                if (activity instanceof BaseImmersiveActivity) {
                    immersiveActivity = (BaseImmersiveActivity) activity;
                }
                if (immersiveActivity != null) {
                    TaskViewHolder taskViewHolder = (TaskViewHolder) obj;
                    // The action is queued on the activity's lazyActions rather than run now,
                    // carrying the holder and the clicked view.
                    MultiActionInvoker invoker = new MultiActionInvoker(2, taskViewHolder, view);
                    immersiveActivity.lazyActions.submit(invoker);
                }
                return;
            }
            case 8: {
                int instanceCount = BrowserActivity.instanceCount;
                Pair[] pairs = new Pair[1];
                BrowserActivity browserActivity = (BrowserActivity) obj;
                String fromSource = browserActivity.fromSource;
                pairs[0] = new Pair<>("from", fromSource);
                // The browser's fromSource is sent as "from" in the "browser_click_more" event
                // before the menu is built.
                EventTracker.logEvent("browser_click_more", BundleKt.bundleOf(pairs));
                FabPagerBinding fabPagerBinding = browserActivity.binding;
                // An unset binding throws UninitializedPropertyAccessException, so this click must
                // not arrive before the binding is assigned.
                if (fabPagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = fabPagerBinding.ivOptions;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivOptions");
                // Any menu already open is dismissed first, so at most one options popup stays on
                // screen.
                MenuPopupWindow menuPopupWindow = browserActivity.dialog;
                if (menuPopupWindow != null) {
                    menuPopupWindow.dismiss();
                }
                WebView webView = browserActivity.webView;
                // A null WebView makes both back and forward false, so the menu can still open
                // with navigation disabled.
                boolean canGoBack = webView != null && webView.canGoBack();
                WebView webView2 = browserActivity.webView;
                if (webView2 != null && webView2.canGoForward()) {
                    z = true;
                }
                NotificationPermissionHandler handler = new NotificationPermissionHandler(browserActivity, 1);
                MenuPopupWindow menuPopupWindow2 = new MenuPopupWindow(browserActivity, canGoBack, z, handler);
                // The new popup is stored so that the next click can dismiss it.
                browserActivity.dialog = menuPopupWindow2;
                menuPopupWindow2.showAsDropDown(imageView);
                return;
            }
            case 9: {
                Pair[] pairs = new Pair[1];
                SortDialog sortDialog = (SortDialog) obj;
                // Closes the sort dialog, then passes the chosen key to the history fragment and
                // logs it as "type".
                sortDialog.dismissDialog();
                String taskSort = sortDialog.sortKey;
                ActivityHolder activityHolder = sortDialog.listener;
                activityHolder.getClass();
                // The sort key must be non-null; a null key fails here before the fragment is
                // touched.
                Intrinsics.checkNotNullParameter(taskSort, "chooseState");
                Object str = DownloadHistoryActivity.Companion;
                activityHolder.activity.getHistoryFragment().setSortOrder(taskSort);
                pairs[0] = new Pair<>("type", taskSort);
                EventTracker.logEvent("switch_sort_changed", BundleKt.bundleOf(pairs));
                return;
            }
            case 10:
                DialogHost.dismiss((FeedbackDialog) obj);
                return;
            case 11: {
                Object launcher = ZenroToActivity.Launcher;
                SimpleDateFormat dateFormat = CommonPrefs.dateFormat;
                ZenroToActivity zenroToActivity = (ZenroToActivity) obj;
                // Clears the multi-preview guide flag under a key built per platform,
                // "multi_preview_guide_" followed by platformType, so each platform keeps its own
                // flag.
                CommonPrefs.putBoolean(zenroToActivity, "multi_preview_guide_" + zenroToActivity.platformType, false, false);
                Fragment fragment = zenroToActivity.currentFragment;
                // Works only when the current fragment is a PreviewFragment with a presenter;
                // otherwise only the preference write above takes effect.
                if (fragment instanceof PreviewFragment) {
                    previewFragment = (PreviewFragment) fragment;
                }
                if (previewFragment != null) {
                    ZenroToPresenter zenroToPresenter = previewFragment.controller;
                    if (zenroToPresenter != null) {
                        MultiInfoController multiInfoController = zenroToPresenter.infoLayouts;
                        // With info layouts ready the avatar animation plays at once; without them
                        // the presenter's pendingRefresh flag is set instead.
                        if (multiInfoController != null) {
                            multiInfoController.playAvatarAnimation();
                        } else {
                            zenroToPresenter.pendingRefresh = true;
                        }
                    }
                }
                return;
            }
            // Opens the profile through the navigation helper, passing null as its argument.
            case 12:
                ((HomeNavAssist) obj).openProfile(null);
                return;
            default: {
                // Any kind not listed above steps forward in the page fragment's WebView, and does
                // nothing when that WebView is null.
                WebView webView = ((WebPageFragment) obj).webView;
                if (webView != null) {
                    webView.goForward();
                }
                return;
            }
        }
    }
}
