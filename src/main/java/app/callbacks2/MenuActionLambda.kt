package app.callbacks2

import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import app.core.EventTracker
import app.dialog.MoreDialog
import app.util.RingtoneWallpaperHelper
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

/**
 * Row clicks of a [MoreDialog], picked by kind. Kind 3 (the only one built) is "set as
 * wallpaper": photos open the wallpaper screen on the task's images; a video becomes the live
 * wallpaper where the host screen has a wallpaper launcher. The dialog closes after.
 */
class MenuActionLambda(private val owner: MoreDialog, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        val task = owner.task
        EventTracker.logEvent("wallpaper_btn_click", bundleOf("from" to "MoreDialog"))
        if (task.mediaInfo.type == "video") {
            val localUri = task.linkInfoList.firstOrNull()?.localUri
            val host = owner.activity
            if (localUri != null && host is ZenroToActivity) {
                RingtoneWallpaperHelper.saveLiveWallpaperPath(Uri.parse(localUri), host, host.wallpaperLauncher)
            }
        } else {
            SetPhotoWallpaperActivity.start(owner.activity, task.linkInfoList, 0)
        }
        owner.dismissSafely()
    }
}
