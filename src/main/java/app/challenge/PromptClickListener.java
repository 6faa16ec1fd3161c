/*
 * Click listener shared across many screens. The kind, set at construction, selects the onClick
 * branch and the class the stored target is cast to. Branches close dialogs and activities,
 * forward clicks to ad SDK views, move the browser forward, delete a file in the background, and
 * retry parsing. Others open the member center or the purchase screen, depending on membership,
 * start a parse, or show a playback speed menu. A target that does not fit its kind throws
 * ClassCastException only when the view is clicked.
 */
package app.challenge;

import app.core.EventTracker;

import android.view.View;

import app.core.EventTracker;
import app.core.ViewUtils2;
import app.preview.ZenroToPresenter;
import app.preview.ParseHelper;
import app.ui.menu.MemberCardAdapter;
import app.ui.callbacks.ResultSupplier;
import app.ui.listeners.MenuHelper;
import app.ui.postselect.PostActionHandler;

import billing.BillingManager;
import billing.VipStatus;

import com.applovin.impl.d0_2;

import app.dialog.BrowserNavAction;
import app.dialog.DeleteFileDialog;
import app.dialog.FeedbackDialog;
import app.dialog.GuideDialog;
import app.dialog.MenuPopupWindow;
import app.dialog.ParseFailDialog;

import events.EventBus;

import app.host.DialogHost;

import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;
import selnevia.instagram.video.downloader.photo.view.activity.SubscriptionActivity;

import jsbridge.LoginReportHolder;

import purchase.PurchaseStore;

public final class PromptClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PromptClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /** The account-lock dialog's button that closes the dialog (kind 0). */
    public PromptClickListener(AccountLockDialog dialog) {
        this(dialog, 0);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind not listed, including values above 10, goes to default, which expects a
        // ZenroToPresenter.
        switch (this.kind) {
            case 0:
                EventTracker.logEvent("account_lock_dialog_click_close", null);
                ((AccountLockDialog) this.target).dismiss();
                return;
            case 1:
                d0_2.a((d0_2) this.target, view);
                return;
            case 2:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.a((com.applovin.impl.mediation.debugger.ui.testmode.a_2) this.target, view);
                return;
            case 3:
                LoginReportHolder loginReportHolder = (LoginReportHolder) this.target;
                // loginCount counts these clicks. Only on the click where it equals 2, the third
                // click starting from 0, is the page body handed to JSHolder.onDumpLoginReport
                // through JavaScript. The counter only ever rises here, so later clicks do not
                // repeat that step.
                int i = loginReportHolder.loginCount;
                if (i == 2) {
                    loginReportHolder.webView.evaluateJavascript("(function() {JSHolder.onDumpLoginReport(document.body.innerHTML);})();", null);
                }
                loginReportHolder.loginCount = i + 1;
                // The feedback dialog opens on every click, whether or not the JavaScript step
                // ran.
                DialogHost.show(new FeedbackDialog(loginReportHolder.activity));
                return;
            case 4:
                int variant = SubscriptionActivity.defaultVariant;
                ((SubscriptionActivity) this.target).finish();
                return;
            case 5:
                MenuPopupWindow menuPopupWindow = (MenuPopupWindow) this.target;
                menuPopupWindow.dismiss();
                menuPopupWindow.callback.invoke(BrowserNavAction.NEXT);
                return;
            case 6:
                DeleteFileDialog deleteFileDialog = (DeleteFileDialog) this.target;
                // The deletion runs as a ResultSupplier on the task executor, so the dialog is
                // dismissed without waiting for it to finish.
                EventBus.taskExecutor.execute(new ResultSupplier(deleteFileDialog, 14));
                deleteFileDialog.dismiss();
                return;
            case 7:
                EventTracker.logEvent("fb_parse_fail_dialog_click_retry", null);
                ParseFailDialog parseFailDialog = (ParseFailDialog) this.target;
                // The reporter runs before the dialog is dismissed, the reverse of the order used
                // for the cancel button.
                parseFailDialog.getReporter().invoke();
                DialogHost.dismiss(parseFailDialog);
                return;
            case 8:
                DialogHost.dismiss((GuideDialog) this.target);
                return;
            case 9:
                PurchaseStore purchaseStore = BillingManager.store;
                // Members go to the member center; everyone else gets the purchase screen with
                // source "settings" and two null extras.
                boolean isMember = VipStatus.isVip();
                MemberCardAdapter memberCardAdapter = (MemberCardAdapter) this.target;
                if (isMember) {
                    int memberCenterState = MemberCenterActivity.launchState;
                    MemberCenterActivity.MemberCenterStarter.start(memberCardAdapter.getActivity());
                    return;
                } else {
                    int purchaseState = PurchaseActivity.launchState;
                    PurchaseActivity.Launcher.start(memberCardAdapter.getActivity(), "settings", null, null);
                    return;
                }
            case 10:
                ((ParseHelper) this.target).startParse();
                return;
            default:
                int speedLayoutState = MusicInfoLayout.layoutState;
                EventTracker.logEvent("music_speed_click", null);
                ZenroToPresenter zenroToPresenter = (ZenroToPresenter) this.target;
                ZenroToActivity zenroToActivity = zenroToPresenter.activity;
                // The current playback speed is read so the menu opens on it. After the menu is
                // shown, it is stored in the presenter's menuHelper field.
                float f = zenroToActivity.musicSettings.get().speed;
                MenuHelper menuHelper = new MenuHelper(zenroToActivity, zenroToActivity.getCurrentMedia(), f, new PostActionHandler(zenroToPresenter, 9));
                ViewUtils2.showDialogSafely(menuHelper, zenroToActivity);
                zenroToPresenter.menuHelper = menuHelper;
                return;
        }
    }
}
