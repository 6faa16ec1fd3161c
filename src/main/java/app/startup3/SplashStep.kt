package app.startup3

import d.i_2

/**
 * Splash screen step of the startup screen.
 */
internal abstract class SplashStep(protected val activity: i_2) {
    /** Sets up the splash screen. */
    abstract fun start()

    /** Hands [callback] to the splash screen. */
    abstract fun awaitAd(callback: () -> Unit)
}
