package mediation

/**
 * The ad platform under the name the app-open wrapper uses; it is [ads.AdFormat].
 */
typealias AdPlatform = ads.AdFormat
