package app.browser

import androidx.lifecycle.MutableLiveData

/**
 * The in-app browser's startup step: [showState] is true once the page may show (the startup
 * interstitial step is over), false or unset while the browser shows its middle (waiting) layout.
 * One instance for the app; the browser observes it for as long as it lives.
 */
class AdWatchInterstitialManager private constructor() {

    val showState = MutableLiveData<Boolean>()

    /** Marks the startup step over; observers show the page. Main thread. */
    fun markShown() {
        if (showState.value != true) showState.value = true
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { AdWatchInterstitialManager() }

        @JvmStatic
        fun getInstance(): AdWatchInterstitialManager = instance
    }
}

/** Run by the browser on create and on every resume. */
object AdWatchInterstitialInitializer {

    /**
     * Nothing in the app holds the browser back behind an interstitial, so the startup step is
     * over as soon as the browser starts: the page shows at once.
     */
    fun initialize(manager: AdWatchInterstitialManager) {
        manager.markShown()
    }
}
