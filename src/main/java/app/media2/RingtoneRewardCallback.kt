package app.media2

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.downloads2.DownloadListFragment
import app.util.RingtoneWallpaperHelper

/** Runs after the reward for a ringtone: sets the downloaded audio at url as the ringtone. */
class RingtoneRewardCallback(
    private val activity: FragmentActivity,
    private val fragment: DownloadListFragment,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        RingtoneWallpaperHelper.setRingtoneFromUri(Uri.parse(url), activity, fragment.rewardLauncher)
    }
}
