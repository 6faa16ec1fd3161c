package app.parse2

/**
 * A story download site the reptile parsers ask (a reptile request target): its name, the
 * request urls for a story link and a highlight id, and the headers its requests send.
 */
abstract class ReptileRequest(@JvmField val name: String) {

    abstract fun storyUrl(url: String): String

    abstract fun highlightUrl(id: String): String

    abstract fun requestHeaders(method: Int, referer: String): HashMap<String, String>

    override fun toString(): String = name
}

/** The same class as ReptileRequest, under the name the site objects use. */
typealias ReptileSite = ReptileRequest
