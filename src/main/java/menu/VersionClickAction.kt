package menu

import android.view.View
import app.core.EventTracker
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * The version row of the settings drawer: when a newer version was found, a tap runs the update
 * check again so the update flow starts.
 */
class VersionClickAction(
    private val newVersionFound: Boolean,
    private val activity: MainActivity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (newVersionFound) {
            EventTracker.logEvent("setting_click_new_version", null)
            activity.checkAppUpgrade()
        }
    }
}
