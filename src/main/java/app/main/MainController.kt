package app.main

import androidx.lifecycle.Observer
import app.dialog.LoginVipDialog
import app.dialog2.BaseDialogFragment
import app.dialog.ParseFailDialog
import app.dialog.parse.ParseDialog
import app.parse.ParseHub
import app.ui.callbacks.NotificationPermissionHandler
import app.ui.postselect.ParseSelectDialog
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * Owns the main screen's dialog references, the download helper and reward state, and routes parse
 * results to the UI for this activity.
 */
class MainController(@JvmField val activity: MainActivity) {
    /** The parse progress dialog while a parse runs. */
    @JvmField
    var downloadTask: ParseDialog? = null
    /** The media selection dialog of a post with several items. */
    @JvmField
    var viewModel: ParseSelectDialog? = null
    /** The login/VIP prompt shown when a parse needs login. */
    @JvmField
    var shareDialog: BaseDialogFragment? = null
    /** The parse failure dialog. */
    @JvmField
    var pageController: ParseFailDialog? = null
    @JvmField
    val downloadManager: com.liulishuo.okdownload.kotlin.f_2 =
        com.liulishuo.okdownload.kotlin.f_2(this, 1)
    @JvmField
    val handler: MainHandler = MainHandler(this)

    init {
        // Observing with the activity as owner delivers results only while it is started and drops
        // the observer when it is destroyed.
        ParseHub.parseResults.observe(
            activity,
            Observer(NotificationPermissionHandler(this, 3)::invoke)
        )
    }
}
