package selnevia.instagram.video.downloader.photo.ui.startup

/**
 * How long the startup page stays when no startup ad is shown: the startup page config's
 * delaySeconds in milliseconds, or 0 when it is unset or not positive.
 */
object StartupTimeConfig {

    @JvmStatic
    fun getTimeout(): Long {
        val seconds = PageConfig.getConfig("ad_screen_startup_page")?.delaySeconds ?: return 0L
        // A long multiplication, so large values do not overflow.
        return if (seconds > 0) seconds * 1000L else 0L
    }
}
