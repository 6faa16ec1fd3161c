package app.advert

import app.adsdk.AdSdk

/**
 * Watches the foreground (member) state of [app.downloads.ConnectionState]: once it turns on, no
 * ad may show any more, so every ad on screen or held is destroyed.
 */
class ForegroundCallback : (Boolean?) -> Unit {
    override fun invoke(foreground: Boolean?) {
        if (foreground == true) {
            AdSdk.destroyAds()
        }
    }
}
