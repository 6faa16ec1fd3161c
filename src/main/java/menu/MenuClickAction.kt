package menu

import android.view.View
import selnevia.instagram.video.downloader.photo.main.MainActivity

/** The menu icon of the home screen's top bar: a tap opens the settings drawer. */
class MenuClickAction(
    private val activity: MainActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.openSettingsDrawer()
    }
}
