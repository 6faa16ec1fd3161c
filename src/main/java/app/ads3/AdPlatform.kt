package app.ads3

import app.ads.init.AdmobInitComponent
import app.adsdk.AdSdk

/**
 * The running ad platform as the reward screens see it.
 */
object AdPlatform {
    /** The platform whose earned rewards the reward screens collect; null before the ads start. */
    val rewardEventSource: AdmobInitComponent?
        get() = AdSdk.platform as? AdmobInitComponent
}
