package app.main

import androidx.lifecycle.Observer
import app.dialog.LoginVipDialog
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
class MainController(val activity: MainActivity) {
    var parseDialog: ParseDialog? = null
    var parseSelectDialog: ParseSelectDialog? = null
    var loginVipDialog: LoginVipDialog? = null
    var parseFailDialog: ParseFailDialog? = null
    val downloadManager: com.liulishuo.okdownload.kotlin.f_2 =
        com.liulishuo.okdownload.kotlin.f_2(this, 1)
    val handler: RewardState = RewardState(this)

    init {
        // Observing with the activity as owner delivers results only while it is started and drops
        // the observer when it is destroyed.
        ParseHub.parseResults.observe(
            activity,
            Observer(NotificationPermissionHandler(this, 3))
        )
    }
}
