package app.tasks

import android.view.View
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * A main-screen step posted to a view, by kind. Kind 11: the drawer holding [view] (the right
 * frame, the recommended users) is opened.
 */
class IndexedRunnable(private val kind: Int, private val view: View, private val activity: MainActivity) : Runnable {
    override fun run() {
        when (kind) {
            11 -> activity.binding?.drawerLayout?.openDrawer(view)
        }
    }
}
