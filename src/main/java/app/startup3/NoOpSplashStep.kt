/*
 * Splash step whose start and awaitAd do nothing, so a passed callback never runs.
 */
package app.startup3

import androidx.activity.ComponentActivity

/**
 * Splash step that does nothing.
 */
internal class NoOpSplashStep(activity: ComponentActivity) : SplashStep(activity) {
    override fun start() {
    }

    override fun awaitAd(callback: () -> Unit) {
    }
}
