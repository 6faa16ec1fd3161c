package app.mainui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.advert.AdManager
import app.advert.AdServices
import selnevia.instagram.video.downloader.photo.main.MainActivity

class UmpStatusCheckCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    /** The form the home screen launches it in; the continuation is the launched coroutine's own. */
    constructor(activity: MainActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The consent manager is read from the shared AdManager services on each run.
        val consentManager = (AdManager.services.value as AdServices).umpManager() ?: return
        consentManager.checkConsent(activity, 10000L)
    }
}
