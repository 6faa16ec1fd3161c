package callbacks

import android.content.Context
import app.dialog.MessageDialog3
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * Confirm of the forced-update prompt shown after the user backed out of the update (kind 3): runs
 * the update check again on the main screen (the prompt closes itself).
 */
class UpgradeConfirmAction(private val context: Context, private val kind: Int) : (MessageDialog3) -> Unit {

    override fun invoke(dialog: MessageDialog3) {
        (context as? MainActivity)?.checkAppUpgrade()
    }
}
