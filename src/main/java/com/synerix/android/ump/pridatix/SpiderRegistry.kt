package com.synerix.android.ump.pridatix

/**
 * The spider scripts known by name and the chain config that says how many of which candidates a
 * parse tries. FbParser fills it from ParserConfig.
 */
class SpiderRegistry {

    /** Spider configs (with their scripts) by name. */
    val map: MutableMap<String, SpiderConfig> = LinkedHashMap()

    /** How many spiders to choose, and from which candidates. */
    var parserChainConfig: ParserChainConfig? = null

    /** The same as map (the form FlipperInvokeTask reads). */
    val a: MutableMap<String, SpiderConfig>
        get() = map

    /** The same as parserChainConfig (the form FlipperInvokeTask reads). */
    val b: ParserChainConfig?
        get() = parserChainConfig
}
