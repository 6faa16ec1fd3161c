package app.startup3

import A1.p_2
import com.applovin.impl.H4_2
import d.i_2
import d.n_2

/**
 * Splash step that installs the compat splash screen.
 */
internal class AdSplashStep(
    activity: i_2,
) : SplashStep(activity) {
    /**
     * Assigned only after construction succeeds, so a failed start() leaves it uninitialized.
     */
    lateinit var splashScreen: p_2

    override fun start() {
        try {
            val splash =
                p_2(activity).apply {
                    a.a()
                }
            splashScreen = splash
            n_2.a(activity)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun awaitAd(callback: () -> Unit) {
        try {
            // If start() failed or never ran, reading the field throws; the catch swallows it, and
            // callback is never passed on.
            splashScreen.a.b(H4_2(3, this, callback))
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
