package app.ins.log

import org.json.JSONObject

/** Lazy log line of a paging cursor; kind 3: the liked-posts cursor InsLikeParser builds. */
class CursorLogTask(private val cursor: JSONObject?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> "InsLikeParser: next cursor: $cursor"
        else -> "cursor: $cursor"
    }
}
