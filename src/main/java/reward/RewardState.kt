package reward

/**
 * The reward ad state a content provider is created with.
 */
open class RewardState
