package ad.type

/**
 * The ad kind under the name the event reporter uses; it is [ad.provider.ActionInfo].
 */
typealias RewardState = ad.provider.ActionInfo
