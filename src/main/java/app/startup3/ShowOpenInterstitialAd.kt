package app.startup3

import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity
import app.util.BlockingState
import kotlinx.coroutines.flow.first

/**
 * Waits on [BlockingState.isBlocking], then finishes the startup progress.
 */
internal suspend fun StartupActivity.showOpenInterstitialAd() {
    val waiter = OpenInterstitialAdWaiter()
    // The predicate accepts only a false value of isBlocking. Progress finishes after this call
    // returns.
    BlockingState.isBlocking.first { waiter(it) }

    finishProgress()
}
