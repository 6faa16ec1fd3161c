/*
 * Collects lists of earned rewards and passes the first reward's placement to the click action. It
 * empties the shared reward state only when that action returns true.
 */
package adplatform.impl

import ad.model.AdEarnedReward
import app.ads.init.AdmobInitComponent
import app.reward.RewardClickAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class RewardsConsumer<T>(
    private val owner: RewardClickAction,
    private val rewardsState: AdmobInitComponent,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = consumeRewards(value as List<AdEarnedReward>)

    suspend fun consumeRewards(rewards: List<AdEarnedReward>) {
        // An empty list does nothing, and a false result keeps the rewards for a later emission.
        if (rewards.isEmpty()) return

        val placement = rewards.first().placement
        val result = owner(placement)
        if (result) {
            rewardsState.earnedRewards.update { emptyList() }
        }
    }
}
