package app.runnables

import app.dialog.LoginVipDialog
import id.LoginDialog
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout

/**
 * Work posted to a view's queue, picked by kind; kind 17: the multi layout lays its description
 * out again once the text has been measured; kind 16: the VIP-login prompt's login click has closed the
 * prompt, and the Instagram login dialog opens on the prompt's screen.
 */
class IndexedRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            16 -> (target as LoginVipDialog).let { LoginDialog.show(it.act, null, "LoginVipDialog") }
            17 -> (target as MultiInfoLayout).updateDescription()
        }
    }
}
