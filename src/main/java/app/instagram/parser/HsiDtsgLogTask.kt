package app.instagram.parser

/** Lazy log line of the page tokens a liked-posts request needs; kind 1: LikedMediaFetcher. */
class HsiDtsgLogTask(private val hsi: String?, private val dtsg: String?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> "LikedMediaFetcher: hsi=$hsi, fb_dtsg=$dtsg"
        else -> "hsi=$hsi, dtsg=$dtsg"
    }
}
