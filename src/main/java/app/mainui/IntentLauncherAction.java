/*
 * Two-argument callback that posts a download notification: the Integer first argument goes to
 * NotificationHelper.showDownloadNotification as a number, and the notification's intent opens
 * MainActivity.
 */
package app.mainui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Intent;

import app.notification.NotificationHelper;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IntentLauncherAction implements Function2 {
    public final MainActivity activity;

    public IntentLauncherAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MainActivity activity = this.activity;
        // Unboxing throws if the first argument is null or is not an Integer.
        int intValue = ((Integer) obj).intValue();
        final String str = (String) obj2;
        // The String second argument is only checked for null and takes no further part; a null
        // throws before any notification is built.
        Intrinsics.checkNotNullParameter(str, "<unused var>");
        Intent intent = new Intent(activity, MainActivity.class);
        // The same string resource fills the third and fifth arguments of
        // showDownloadNotification, and a different resource fills the fourth.
        String string = activity.getString(2131952073);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = activity.getString(2131952590);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = activity.getString(2131952073);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        NotificationHelper.showDownloadNotification(activity, intValue, string, string2, string3, intent);
        return Unit.INSTANCE;
    }
}
