package app.parse2

import com.synerix.android.ump.ins.data.InsPostData
import events.EventBus

/**
 * The "msafe" reptile. This tree holds no client for that site (neither its request encryption
 * nor its answer format), so the reptile finds nothing: the request text is passed on unchanged
 * and parsePost always gives null, and the parse goes on to its next stage.
 */
object MsafeParser {

    /** The object itself, for Java callers. */
    @JvmField
    val instance: MsafeParser = this

    /** The request body as the site would take it; here the text itself. */
    @JvmStatic
    fun encrypt(text: String): String = text

    @JvmStatic
    fun parsePost(request: String): InsPostData? {
        EventBus.post { "SoldeDex:: ClientReptile-Msafe: no client for this site, request=$request" }
        return null
    }
}
