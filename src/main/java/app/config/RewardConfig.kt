package app.config

import app.util.RemoteConfig

/** What one rewarded video grants: the number of free downloads (remote "reward_max_count"). */
object RewardConfig {
    @JvmStatic
    fun getRewardCount(): Int = RemoteConfig.reward_max_count
}
