package app.mainui

import app.advert.AdManager
import selnevia.instagram.video.downloader.photo.main.MainActivity

class UmpStatusCheckCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        // The consent manager is read from the shared AdManager services on each run.
        val consentManager = AdManager.services.consentManager
        consentManager.checkConsent(activity, 10000L)
    }
}
