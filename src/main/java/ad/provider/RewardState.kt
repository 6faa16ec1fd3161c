package ad.provider

/**
 * The ad kind under the name some callers use; it is [ActionInfo].
 */
typealias RewardState = ActionInfo
