package app.startup3

import androidx.activity.ComponentActivity

/**
 * Splash screen step of the startup screen.
 */
internal abstract class SplashStep(protected val activity: ComponentActivity) {
    /** Sets up the splash screen. */
    abstract fun start()

    /** Hands [callback] to the splash screen. */
    abstract fun awaitAd(callback: () -> Unit)
}
