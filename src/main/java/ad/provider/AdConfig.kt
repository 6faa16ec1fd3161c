package ad.provider

/**
 * One ad unit of the platform: its id, kind, whether it is used at all, and whether a new ad is
 * loaded ahead of time once one is taken.
 */
data class AdConfig(
    val placementId: String,
    val adType: ActionInfo,
    val enabled: Boolean,
    val preload: Boolean,
)
