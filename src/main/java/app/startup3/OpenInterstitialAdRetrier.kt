package app.startup3

import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity
import app.util.BlockingState
import kotlinx.coroutines.flow.first

/**
 * Waits on [BlockingState.isBlocking], then finishes the startup progress.
 */
internal suspend fun StartupActivity.openInterstitialAdRetrier() {
    val waiter = OpenInterstitialAdRetryCondition()
    // Uses the same condition as showOpenInterstitialAd, accepting only isBlocking false.
    BlockingState.isBlocking.first { waiter(it) }

    finishProgress()
}
