package app.zenroto.listeners

import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.RingtoneWallpaperHelper
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

/**
 * The preview's return from the system's "modify system settings" screen: once the permission is
 * granted, the link on show is set as ringtone (the result code itself says nothing).
 */
class RewardResultListener(private val activity: ZenroToActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (!Settings.System.canWrite(activity)) return
        val localUri = activity.currentLink?.localUri ?: return
        RingtoneWallpaperHelper.setRingtoneFromUri(Uri.parse(localUri), activity, activity.ringtoneLauncher)
    }
}
