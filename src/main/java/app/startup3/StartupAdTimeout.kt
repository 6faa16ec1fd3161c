package app.startup3

import app.advert.AdManager
import app.advert.AdServices
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity

internal suspend fun StartupActivity.startupAdTimeout() {
    // Waits for the consent check, at most 3 seconds
    val manager = (AdManager.services.value as AdServices).umpManager() ?: return
    // The limit is 3000 milliseconds, the three-second cap noted above.
    manager.checkConsent(this, 3000L)
}

/** The same for a caller that passes the activity. */
@JvmName("startupAdTimeoutFor")
internal suspend fun startupAdTimeout(activity: StartupActivity) = activity.startupAdTimeout()
