package app.startup3

import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity
import app.util.BlockingState

/**
 * Waits on [BlockingState.isBlocking], then finishes the startup progress.
 */
internal suspend fun StartupActivity.openInterstitialAdRetrier() {
    val waiter = OpenInterstitialAdRetryCondition()
    // Uses the same condition as showOpenInterstitialAd, accepting only isBlocking false.
    A.a_2.l(oe.o_2(BlockingState.isBlocking) { waiter(it) })

    finishProgress()
}
