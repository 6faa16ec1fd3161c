package app.startup3

import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity
import app.util.BlockingState
import kotlinx.coroutines.flow.first

/**
 * Waits on [BlockingState.isBlocking], then finishes the startup progress.
 */
internal suspend fun StartupActivity.openInterstitialAdDelay() {
    val waiter = OpenInterstitialAdDelayCondition()
    // The predicate passes only when isBlocking is false. finishProgress runs afterwards.
    BlockingState.isBlocking.first { waiter(it) }

    finishProgress()
}
