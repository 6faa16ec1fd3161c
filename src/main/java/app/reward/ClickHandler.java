/*
 * Handles clicks for several screens: a reward button, a native ad page, subscriptions, a browser
 * menu, a parse-failure report, a VIP login dialog, a member menu, a music loop toggle and recent
 * items. Most branches log an EventTracker event and then dismiss a dialog, start an activity,
 * send a report or call back into the target. A target of the wrong class for its type only fails,
 * with ClassCastException, when the view is clicked.
 */
package app.reward;

import selnevia.instagram.video.downloader.photo.R;
import app.core.EventTracker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import api.ReportApi;

import callback.ReportCallback;

import device.DeviceInfo;

import app.dialog.MenuPopupWindow;
import app.dialog.ConfirmDialog;
import app.dialog.BrowserNavAction;
import app.dialog.LoadingDialog;
import app.dialog.ParseFailDialog;
import app.dialog.LoginVipDialog;

import kotlin.jvm.functions.Function0;

import okhttp3.FormBody;

import selnevia.instagram.video.downloader.photo.advert.ui.InsNativeIntAdActivity;
import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;
import selnevia.instagram.video.downloader.photo.view.activity.SubscriptionActivity;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;

import java.util.Locale;

import listeners.CancelClickListener;
import listeners.ConfirmClickListener;

import app.ui.menu.MemberCardAdapter;

import app.preview.ZenroToPresenter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.runnables.IndexedRunnable;

import app.core.EventTracker;

import app.host.DialogHost;

/**
 * One listener shared by many views. type picks the branch and target is cast to whatever that
 * branch expects. Type 3 (which no caller builds) and any outside 0 to 9 fall to the RecentlyItemView branch.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0: {
                RewardStatusHelper rewardStatusHelper = (RewardStatusHelper) obj;
                // The event is logged even when the interceptor then consumes the click.
                EventTracker.logEvent("rewardAd_click", rewardStatusHelper.eventParams);
                Function0<Boolean> clickInterceptor = rewardStatusHelper.clickInterceptor;
                // An interceptor returning true swallows the click; with no interceptor, or one
                // returning false, onRewardClick(true) runs.
                if (clickInterceptor == null || !clickInterceptor.invoke().booleanValue()) {
                    rewardStatusHelper.onRewardClick(true);
                    return;
                }
                return;
            }
            case 1: {
                int adActivityState = InsNativeIntAdActivity.STATE;
                int purchaseActivityState = PurchaseActivity.STATE;
                // Opens the purchase screen from the native ad activity with the source tag
                // custom_native_ad and the last two arguments null.
                PurchaseActivity.Launcher.start((InsNativeIntAdActivity) obj, "custom_native_ad", null, null);
                return;
            }
            case 2:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.b((com.applovin.impl.mediation.debugger.ui.testmode.a_2) obj, view);
                return;
            case 4: {
                int subscriptionState = SubscriptionActivity.STATE;
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) obj;
                // A null target makes this branch do nothing.
                if (subscriptionActivity != null) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                        // The intent is pinned to the Play Store package only when that app is
                        // installed; otherwise any handler for the link may open it.
                        if (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.android.vending")) {
                            intent.setPackage("com.android.vending");
                        }
                        subscriptionActivity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        // If the first intent has no handler, the same link is retried without a
                        // package, and a second failure is only printed.
                        try {
                            subscriptionActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                            return;
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            return;
                        }
                    } catch (NullPointerException e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            }
            case 5: {
                MenuPopupWindow actionDialog = (MenuPopupWindow) obj;
                // The popup is dismissed before the callback runs, and PREVIOUS is sent as the
                // chosen navigation action.
                actionDialog.dismiss();
                actionDialog.callback.invoke(BrowserNavAction.PREVIOUS);
                return;
            }
            case 6: {
                EventTracker.logEvent("fb_parse_fail_dialog_click_report", null);
                ParseFailDialog parseFailDialog = (ParseFailDialog) obj;
                LoadingDialog loadingDialog = parseFailDialog.reportDialog;
                // Any loading dialog left from an earlier report is dismissed and then replaced,
                // so repeated taps leave only the newest dialog referenced.
                if (loadingDialog != null) {
                    DialogHost.dismissSafely(loadingDialog);
                }
                DialogHost.showSafely(parseFailDialog.reportDialog = new LoadingDialog(parseFailDialog.context));
                Lazy serviceLazy = ReportApi.lazyService;
                ReportCallback reportCallback = new ReportCallback(parseFailDialog);
                String str = parseFailDialog.url;
                // Throws before any request is built if the dialog's url is null.
                Intrinsics.checkNotNullParameter(str, "url");
                // The form body carries the page url, two empty fields, the device language and
                // country, an app version string, the device model and the Android SDK level, in
                // that order.
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("entry.2130492302", str);
                builder.add("entry.1583420088", "");
                builder.add("entry.1397473875", "");
                String language = Locale.getDefault().getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                builder.add("entry.1586219508", language);
                builder.add("entry.1351091646", DeviceInfo.getCountry());
                builder.add("entry.200706549", "7.2.1.4");
                String str2 = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(str2, "MODEL");
                builder.add("entry.820710776", str2);
                builder.add("entry.1172127371", String.valueOf(Build.VERSION.SDK_INT));
                // enqueue sends the form asynchronously; ReportCallback, built with this dialog,
                // receives the response or failure.
                ReportApi.service().submitForm("https://docs.google.com/forms/u/0/d/e/FORM_ID_PLACEHOLDER/formResponse", builder.build()).enqueue(reportCallback);
                return;
            }
            case 7: {
                LoginVipDialog vipLoginDialog = (LoginVipDialog) obj;
                // The dialog closes first; the follow-up IndexedRunnable is posted to
                // App.mainHandler, so it runs on a later turn of that handler's queue rather than
                // inside this click.
                vipLoginDialog.closeDialog();
                Bundle bundle = new Bundle();
                bundle.putString("type", vipLoginDialog.type);
                EventTracker.logEvent("login_vip_login_click", bundle);
                App.mainHandler.post(new IndexedRunnable(vipLoginDialog, 16));
                return;
            }
            case 8: {
                MemberCardAdapter itemActionMenu = (MemberCardAdapter) obj;
                // The menu is dismissed, then a cancelable logout confirmation is built with the
                // adapter's activity as its context.
                itemActionMenu.dismissDialog();
                Context context = itemActionMenu.getActivity();
                String string = context.getString(R.string.member_logout_confirm);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // These two getString results are only null-checked and then discarded; the dialog
                // takes its button texts from getText below.
                Intrinsics.checkNotNullExpressionValue(context.getString(R.string.cancel), "getString(...)");
                Intrinsics.checkNotNullExpressionValue(context.getString(R.string.ok), "getString(...)");
                ConfirmClickListener confirmClickListener = new ConfirmClickListener(itemActionMenu, 1);
                CharSequence positiveText = context.getText(R.string.cancel);
                CancelClickListener cancelClickListener = new CancelClickListener(itemActionMenu, 1);
                CharSequence negativeText = context.getText(R.string.ok);
                ConfirmDialog confirmDialog = new ConfirmDialog(context, string, positiveText, negativeText, true);
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.confirmListener = confirmClickListener;
                confirmDialog.cancelListener = cancelClickListener;
                DialogHost.showSafely(confirmDialog);
                // setDialog runs after showSafely, so the adapter receives a dialog that is
                // already showing.
                itemActionMenu.setDialog(confirmDialog);
                return;
            }
            case 9: {
                int musicLayoutState = MusicInfoLayout.STATE;
                // The loop click is logged before the presenter toggles auto play.
                EventTracker.logEvent("music_loop_click", null);
                ((ZenroToPresenter) obj).toggleAutoPlay();
                return;
            }
            default: {
                RecentlyItemView recentlyItemView = (RecentlyItemView) obj;
                // Opens the profile for the task stored on the item view itself.
                recentlyItemView.openUserProfile(recentlyItemView.taskVO);
                return;
            }
        }
    }
}
