package callbacks

import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept

/** A deferred body picked by [kind], run on [target]. */
class CallbackTask(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The log line after the download ad config is parsed.
        8 -> "parseDownloadAdConfig: downloadAdConfig: " + (target as AdShowIntercept).rewardConfig
        else -> Unit
    }
}
