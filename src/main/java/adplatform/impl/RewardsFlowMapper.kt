/*
 * Forwards each reward list unchanged to a collector of type T through an unchecked cast.
 */
package adplatform.impl

import ad.model.AdEarnedReward
import kotlinx.coroutines.flow.FlowCollector

class RewardsFlowMapper<T>(private val upstream: FlowCollector<T>) : FlowCollector<List<AdEarnedReward>> {
    override suspend fun emit(value: List<AdEarnedReward>) = upstream.emit(value as T)
}
