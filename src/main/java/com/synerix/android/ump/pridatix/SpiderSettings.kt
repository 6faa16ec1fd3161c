package com.synerix.android.ump.pridatix

/**
 * The spider settings FbdSpiderParser reads: the same class as SpiderRegistry.
 */
typealias SpiderSettings = SpiderRegistry
