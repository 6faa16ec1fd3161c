package app.runnables

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout

/**
 * Work posted to a view's queue, picked by kind; kind 17: the multi layout lays its description
 * out again once the text has been measured.
 */
class IndexedRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            17 -> (target as MultiInfoLayout).updateDescription()
        }
    }
}
