package actions

import android.net.Uri
import app.util.RingtoneWallpaperHelper
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * Work left waiting on a rewarded ad: kind 4 sets the media at [source] as the ringtone once the
 * reward is earned.
 */
class PendingAction(
    private val kind: Int,
    private val activity: MainActivity,
    private val source: String?,
) : () -> Unit {

    /** Runs the action now, as a posted runnable does. */
    fun perform() = invoke()

    override fun invoke() {
        val uri = source?.let { Uri.parse(it) } ?: return
        when (kind) {
            4 -> RingtoneWallpaperHelper.setRingtoneFromUri(uri, activity, activity.pickerLauncher)
        }
    }
}
