package app.soldedex

import com.synerix.android.ump.ins.data.InsPostData
import ump.parse.ParseResult2
import java.util.concurrent.ExecutorService

/**
 * The no-login parse of a reel or post link (NativeNoLogin1, NoLoginParseTask) run on [executor].
 * When it finishes, [callback] gets the result (null when nothing was parsed) and the stage name
 * the detect reports as its source.
 */
class RenameClick(
    @JvmField val site: String,
    @JvmField val url: String,
    executor: ExecutorService,
    @JvmField val userAgent: String?,
    isPost: Boolean,
    isReel: Boolean,
    private val callback: (ParseResult2<InsPostData>?, String) -> Unit
) {

    /** The result of NativeNoLogin1, null when it found nothing. */
    @JvmField
    var parseResult: ParseResult2<*>? = null

    /** Set once NativeNoLogin1 has finished. */
    @JvmField
    var nativeNoLoginDone: Boolean = false

    /** The same as parseResult. */
    val response: ParseResult2<*>?
        get() = parseResult

    init {
        // Reels may fall back to the post form of the link.
        executor.execute(NoLoginParseTask(this, isPost, isReel))
    }

    /**
     * Called by the parse task when it ends; hands its result to the callback.
     */
    fun onTaskFinished() {
        @Suppress("UNCHECKED_CAST")
        val result = parseResult as ParseResult2<InsPostData>?
        callback(result, "client_no_login")
    }
}
