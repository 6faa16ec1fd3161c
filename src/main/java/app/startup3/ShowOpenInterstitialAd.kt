package app.startup3

import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity
import app.util.BlockingState

/**
 * Waits on [BlockingState.isBlocking], then finishes the startup progress.
 */
internal suspend fun StartupActivity.showOpenInterstitialAd() {
    val waiter = OpenInterstitialAdWaiter()
    // The predicate accepts only a false value of isBlocking. Progress finishes after this call
    // returns.
    A.a_2.l(oe.o_2(BlockingState.isBlocking) { waiter(it) })

    finishProgress()
}
