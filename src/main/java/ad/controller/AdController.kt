package ad.controller

/**
 * The banner controller under the name some callers use; it is [ads.AdController].
 */
typealias AdController = ads.AdController
