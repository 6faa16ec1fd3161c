package selnevia.instagram.video.downloader.photo.advert.ui

import android.content.Context
import app.advert.AdManager

/**
 * The ad show configuration from Remote Config ("advert_show_config").
 */
object RemoteAdConfig {
    /**
     * Makes sure the ad show intercept holds the per-placement configuration, reading it from
     * Remote Config if it has not been read yet.
     */
    fun initAdDataToInitManager(context: Context) {
        AdManager.getAdShowIntercept().loadAdShowConfig()
    }
}
