/*
 * Click callback for two home-screen controls of a MainActivity: the clicked view must be
 * non-null, and the type set at construction picks between closing the home notification and
 * opening the welfare dialog.
 */
package app.mainui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

import app.core.EventTracker;
import app.dispatch5.WelfareDialog;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickAction implements Function1 {
    public final int type;
    public final MainActivity activity;

    public HomeClickAction(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity activity = this.activity;
        int i = this.type;
        final View view = (View) obj;
        switch (i) {
            // Type 0 records the close click under home_notification_click_close with no extra
            // parameters, then calls startNotificationBlink on the activity.
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                EventTracker.logEvent("home_notification_click_close", null);
                activity.startNotificationBlink();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // Every other type gives the dialog manager a new WelfareDialog tagged from_home
                // under the dialog_welfare key, with the activity as the last argument.
                activity.dialogManager.show("dialog_welfare", new WelfareDialog(activity, "from_home", null), activity);
                return Unit.INSTANCE;
        }
    }
}
