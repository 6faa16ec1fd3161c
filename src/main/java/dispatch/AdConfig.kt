package dispatch

/**
 * The banner slot under the name the banner controller uses; it is [ads.AdSize].
 */
typealias AdConfig = ads.AdSize
