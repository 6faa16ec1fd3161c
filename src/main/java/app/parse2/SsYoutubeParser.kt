package app.parse2

import com.synerix.android.ump.ins.data.InsPostData
import events.EventBus

/**
 * The "ssyoutube" reptile. This tree holds no client for that site (no request or answer format), so
 * the reptile finds nothing: parse always gives null and the parse goes on to its next stage.
 */
object SsYoutubeParser {

    /** The object itself, for Java callers. */
    @JvmField
    val instance: SsYoutubeParser = this

    fun parse(url: String): InsPostData? {
        EventBus.post { "SoldeDex:: ClientReptile-SsYoutube: no client for this site, url=$url" }
        return null
    }
}
