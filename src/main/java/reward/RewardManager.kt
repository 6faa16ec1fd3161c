package reward

import app.reward.RewardAdManager

/**
 * The reward counts of the app: the shared reward-ad manager and the reward granted per feature.
 */
object RewardManager {
    /** The reward per feature ("batch", "wallpaper", "ringtone", "no_login", "no_ads"), read from settings at start. */
    @JvmField
    val rewardValues: MutableMap<String, Int> = java.util.concurrent.ConcurrentHashMap()

    val instance: RewardAdManager
        get() = RewardAdManager.getInstance()
}
