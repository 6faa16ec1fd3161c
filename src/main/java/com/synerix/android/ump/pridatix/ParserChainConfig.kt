/*
 * Pairs a list of candidate spider configs with per-type counts that say how many to choose.
 */
package com.synerix.android.ump.pridatix

import androidx.annotation.Keep

@Keep
data class ParserChainConfig(
    val choose: Map<String, Int>,
    val candidates: List<SpiderConfig>
) {

    companion object ParserChainCompanion

    fun getChooseNum(type: String, default: Int = 1): Int {
        // The exact type wins, then the "all" key, then default; with choose {"all": 3}, type
        // "video" yields 3.
        return choose[type] ?: choose["all"] ?: default
    }
}
