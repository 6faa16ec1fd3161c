package adplatform

/**
 * The ad platform under the name some callers use; it is [ads.AdFormat].
 */
typealias AdFormat = ads.AdFormat
