package app.reward

/**
 * What a reward button does with an earned reward: given the placement it was earned at, it
 * grants the reward and returns true when the earned rewards may be cleared.
 */
fun interface RewardClickAction {
    operator fun invoke(placement: String): Boolean
}
