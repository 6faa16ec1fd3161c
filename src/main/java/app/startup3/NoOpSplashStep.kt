package app.startup3

import d.i_2

/**
 * Splash step that does nothing.
 */
internal class NoOpSplashStep(activity: i_2) : SplashStep(activity) {
    override fun start() {
    }

    /**
     * Drops callback, so a caller waiting for it never resumes.
     */
    override fun awaitAd(callback: () -> Unit) {
    }
}
