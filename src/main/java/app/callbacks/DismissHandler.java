/*
 * Handles dialog dismissals by an integer kind fixed at construction. Kind 0 hides the system bars
 * again on SetPhotoWallpaperActivity once its dialog closes, and every other kind passes the
 * target and the dismissed dialog to the static a_2.t.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.synerix.android.downloads.db.LinkInfo;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

import java.util.List;

import com.applovin.impl.adview.a_2;
import kotlin.jvm.internal.Intrinsics;

public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                List<LinkInfo> list = SetPhotoWallpaperActivity.Companion.getPendingList();
                // The bar-hide flag is set on the builder before init, which applies the
                // configuration to the window.
                ImmersionBar immersionBar = ImmersionBar.with((SetPhotoWallpaperActivity) obj);
                Intrinsics.checkNotNullExpressionValue(immersionBar, "this");
                immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
                immersionBar.init();
                return;
            }
            default:
                // Non-zero kinds require the target to be an a_2 instance.
                a_2.t((a_2) obj, dialogInterface);
                return;
        }
    }
}
