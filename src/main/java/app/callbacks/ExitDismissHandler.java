/*
 * Handles dialog dismissals by an integer kind fixed at construction. Kind 0 hides the system bars
 * again on SetPhotoWallpaperActivity. Every other kind treats the target as an ExitDialog, logs
 * how long it stayed visible and then invokes the dialog's listener. The duration is measured with
 * SystemClock.elapsedRealtime, so it is only correct if the dialog's showTime was recorded with
 * the same clock.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;

import com.synerix.android.downloads.db.LinkInfo;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

import java.util.List;

import kotlin.Unit;
import runtime.math.TimeFormatter;

import app.core.EventTracker;
import app.dialog.ExitDialog;
import app.core.EventTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ExitDismissHandler implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public ExitDismissHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                List<LinkInfo> list = SetPhotoWallpaperActivity.Companion.getPendingList();
                ImmersionBar immersionBar = ImmersionBar.with((SetPhotoWallpaperActivity) obj);
                Intrinsics.checkNotNullExpressionValue(immersionBar, "this");
                // The hide flag must be set before init, which applies the bar configuration to
                // the window.
                immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
                immersionBar.init();
                return;
            }
            default: {
                Bundle bundle = new Bundle();
                // Duration is converted from milliseconds to seconds as a float; for example, 2500
                // ms shown gives 2.5F, which is formatted and then suffixed with "s".
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ExitDialog exitDialog = (ExitDialog) obj;
                // shown duration in whole seconds
                bundle.putString("type", TimeFormatter.format((elapsedRealtime - exitDialog.showTime) * 1.0F / 1000) + "s");
                EventTracker.logEvent("exit_dialog_hide", bundle);
                // The listener runs after the event is logged, so the hide event is recorded
                // before whatever the listener does next.
                exitDialog.listener.invoke();
                return;
            }
        }
    }
}
