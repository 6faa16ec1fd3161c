/*
 * One click listener class shared by many unrelated views. The kind, fixed at construction,
 * selects the onClick branch and the class the stored target is cast to. Branches dismiss dialogs
 * and finish activities, log analytics events, forward clicks to ad views, reload the browser
 * page, show a tips dialog from the home screen and set a ringtone from a preview. The kind and
 * target must match: nothing is checked at construction, so a target of the wrong class throws
 * ClassCastException only when the view is clicked.
 */
package app.challenge;

import app.core.EventTracker;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.os.BundleKt;
import app.core.EventTracker;
import app.dispatch.ExecutorFactory;
import app.dispatch5.WelfareTipDialog;
import app.home.nav.HomeFragment;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import app.parse.MiscThunk;
import app.paywall.MultiActionInvoker;
import app.preview.ZenroToPresenter;
import app.util.RemoteConfig;

import app.text.TextBuilders;

import com.synerix.android.basead3.ui.CustomNativeIntAdActivity;
import com.synerix.android.downloads.db.LinkInfo;

import app.dialog.AllowDialog;
import app.dialog.BrowserNavAction;
import app.dialog.MenuPopupWindow;
import app.dialog.ParseFailDialog;

import app.host.DialogHost;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.language2.LanguageActivity;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import java.util.ArrayList;

import logging.EventLogCallback;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Same pattern as PromptClickListener: kind picks the branch and the runtime type of target. Kinds
 * not listed go to default and expect a ZenroToPresenter.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The constructor does not check that obj fits i; pass an object of the class that the
     * matching case casts to.
     */
    public NavigationClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /** The account-lock dialog's button that opens the challenge page (kind 0). */
    public NavigationClickListener(AccountLockDialog dialog) {
        this(dialog, 0);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the default branch assigns this. It stays null when there is no current link or the
        // link has no local URI, and then that branch does nothing after logging.
        String localUri = null;
        switch (this.kind) {
            case 0:
                EventTracker.logEvent("account_lock_dialog_click_open", null);
                int browserState = BrowserActivity.instanceCount;
                AccountLockDialog accountLockDialog = (AccountLockDialog) this.target;
                // Starts the browser with source tag "AccountLock" and the URL read from remote
                // config under ins_browser_url, giving the literal URL as that lookup's second
                // argument. The dialog is dismissed only after the start call returns.
                BrowserActivity.Companion.start(accountLockDialog.getActivity(), "AccountLock", RemoteConfig.getString("ins_browser_url", "https://www.instagram.com/"));
                accountLockDialog.dismiss();
                return;
            case 1:
                promo.universal.UniversalDialog universalDialog = (promo.universal.UniversalDialog) this.target;
                Context context = universalDialog.getContext();
                Bundle bundle = universalDialog.getBundle();
                // The close event is sent only when the dialog still has a context and an event
                // logger has been registered on ExecutorFactory. The dialog is dismissed in both
                // cases.
                if (context != null) {
                    EventLogCallback eventLogger = ExecutorFactory.eventLogger;
                    if (eventLogger != null) {
                        eventLogger.invoke(context, "universal_dialog_close", bundle);
                    }
                }
                // Dismissal goes through DialogHost, the same path the dialogs are shown with
                // elsewhere in these listeners.
                DialogHost.dismiss(universalDialog);
                return;
            case 2:
                id.LoginDialog loginDialog = (id.LoginDialog) this.target;
                DialogHost.dismiss(loginDialog);
                return;
            case 3:
                int adState = CustomNativeIntAdActivity.DEFAULT_INT;
                CustomNativeIntAdActivity customNativeIntAdActivity = (CustomNativeIntAdActivity) this.target;
                // The ad closes only when canClose is true or a close is already under way;
                // otherwise the click is ignored.
                if (((Boolean) customNativeIntAdActivity.canClose.getValue()).booleanValue() || customNativeIntAdActivity.isClosing) {
                    customNativeIntAdActivity.closeAd();
                    return;
                }
                return;
            case 4:
                // The ad SDK views handle the click themselves; this listener only passes on the
                // clicked view.
                MRAIDView.j((MRAIDView) this.target, view);
                return;
            case 5:
                HyBidEndCardView.c((HyBidEndCardView) this.target, view);
                return;
            case 6:
                int initialIndex = LanguageActivity.INITIAL_INDEX;
                ((LanguageActivity) this.target).finish();
                return;
            case 7:
                int reloadBrowserState = BrowserActivity.instanceCount;
                ((BrowserActivity) this.target).reloadPage();
                return;
            case 8:
                MenuPopupWindow menuPopupWindow = (MenuPopupWindow) this.target;
                menuPopupWindow.dismiss();
                // The popup is dismissed first, then REFRESH is reported to the window's callback,
                // which decides what to do with it.
                menuPopupWindow.callback.invoke(BrowserNavAction.REFRESH);
                return;
            case 9:
                // Logs the event, dismisses the dialog, then runs the dialog's retry action, in
                // that order.
                EventTracker.logEvent("fb_parse_fail_dialog_click_cancel", null);
                ParseFailDialog parseFailDialog = (ParseFailDialog) this.target;
                DialogHost.dismiss(parseFailDialog);
                parseFailDialog.getRetryAction().invoke();
                return;
            case 10:
                ZenroToActivity.Launcher previewDefaults = ZenroToActivity.Launcher;
                ((ZenroToActivity) this.target).finish();
                return;
            case 11:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Context homeContext = homeFragment.getContext();
                // getContext returns null when the fragment is not attached; then nothing is
                // logged and no dialog is shown.
                if (homeContext != null) {
                    Bundle typeBundle = TextBuilders.of("type", "NoAds");
                    EventTracker.logEvent("home_welfare_tip_click", typeBundle);
                    String string = homeContext.getString(R.string.home_get_free_tips);
                    // Four rows, each pairing the same drawable with a feature title. The list
                    // order is the row order passed to WelfareTipDialog.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(new Pair(Integer.valueOf((int) R.drawable.vs_item_center), homeContext.getString(R.string.home_unlimited_downloads_title)));
                    arrayList.add(new Pair(Integer.valueOf((int) R.drawable.vs_item_center), homeContext.getString(R.string.home_custom_ringtone_title)));
                    arrayList.add(new Pair(Integer.valueOf((int) R.drawable.vs_item_center), homeContext.getString(R.string.home_avoid_watermarks_title)));
                    arrayList.add(new Pair(Integer.valueOf((int) R.drawable.vs_item_center), homeContext.getString(R.string.home_extract_audio_title)));
                    DialogHost.show(new WelfareTipDialog(homeContext, string, arrayList));
                    return;
                }
                return;
            default:
                int ringtoneLayoutState = MusicInfoLayout.layoutState;
                // Logs the ringtone click with from=preview before checking anything, so the event
                // is sent even when there is no file to use.
                EventTracker.logEvent("ringtone_btn_click", BundleKt.bundleOf(new Pair<>("from", "preview")));
                ZenroToPresenter zenroToPresenter = (ZenroToPresenter) this.target;
                LinkInfo currentLink = zenroToPresenter.getCurrentLink();
                if (currentLink != null) {
                    localUri = currentLink.getLocalUri();
                }
                ZenroToActivity zenroToActivity = zenroToPresenter.activity;
                if (localUri != null) {
                    // Settings.System.canWrite reports whether the app may change system settings.
                    // With that permission the local file is set as the ringtone straight away.
                    // Without it, an AllowDialog is shown carrying a MiscThunk and a
                    // MultiActionInvoker bound to the same URI and activity.
                    if (Settings.System.canWrite(zenroToActivity)) {
                        zenroToActivity.setRingtone(localUri);
                        return;
                    }
                    MiscThunk miscThunk = new MiscThunk(20);
                    MultiActionInvoker multiActionInvoker = new MultiActionInvoker(4, localUri, zenroToActivity);
                    DialogHost.show(new AllowDialog(zenroToActivity, miscThunk, multiActionInvoker));
                    return;
                }
                return;
        }
    }
}
