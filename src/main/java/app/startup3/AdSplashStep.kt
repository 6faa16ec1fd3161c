/*
 * Installs the compat splash screen and later hands a callback to its exit animation. start must
 * run before awaitAd, because awaitAd reads the lateinit splashScreen that start sets. Both
 * methods catch any Throwable and only print it.
 */
package app.startup3

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/**
 * Splash step that installs the compat splash screen.
 */
internal class AdSplashStep(
    activity: ComponentActivity,
) : SplashStep(activity) {
    lateinit var splashScreen: SplashScreen

    override fun start() {
        try {
            val splash =
                activity.installSplashScreen()
            splashScreen = splash
            activity.enableEdgeToEdge()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun awaitAd(callback: () -> Unit) {
        try {
            // The splash view is removed before the callback runs. If splashScreen was never set,
            // this line throws, the error is caught, and the callback is never called.
            splashScreen.setOnExitAnimationListener { provider -> provider.remove(); callback() }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
