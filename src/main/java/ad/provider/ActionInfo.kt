package ad.provider

/**
 * The kind of an ad: where and how it is shown. Its [name] is what the ads report as "ad_type".
 */
enum class ActionInfo {
    Banner,
    AppOpen,
    Interstitial,
    Reward,
    Native,
}
