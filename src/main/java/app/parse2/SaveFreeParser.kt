/*
 * Forwards a post link to FreeViewerReptile.parseSaveFree and returns its post, or null,
 * unchanged.
 */
package app.parse2

import com.synerix.android.ump.ins.data.InsPostData

/**
 * The "savefree" reptile: FreeViewerReptile.parseSaveFree.
 */
object SaveFreeParser {

    @JvmStatic
    fun parse(url: String): InsPostData? = FreeViewerReptile.parseSaveFree(url)
}
