/*
 * Hands the url straight to ZagTechnologyReptile.parseZagTechnology and returns its result
 * unchanged.
 */
package app.parse2

import com.synerix.android.ump.ins.data.InsPostData

/**
 * The "zagtechnology" reptile: ZagTechnologyReptile.parseZagTechnology.
 */
object ZagTechnologyParser {

    @JvmStatic
    fun parse(url: String): InsPostData? = ZagTechnologyReptile.parseZagTechnology(url)
}
