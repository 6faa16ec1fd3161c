package app.startup3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity

/*
 * The jobs the startup ad trackers launch on the activity's lifecycle scope once their ad has
 * loaded: each waits until nothing blocks the app, then finishes the startup progress. The
 * continuation argument of the trackers' calls is unused.
 */

/** After an app-open ad. */
class OpenInterstitialAdRetrier(
    private val activity: StartupActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.openInterstitialAdRetrier()
}

/** After an interstitial ad. */
class OpenInterstitialAdDelay(
    private val activity: StartupActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.openInterstitialAdDelay()
}

/** After a native ad. */
class ShowOpenInterstitialAd(
    private val activity: StartupActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.showOpenInterstitialAd()
}
