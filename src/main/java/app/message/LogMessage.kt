package app.message

import app.reward.RewardCounter

/** A log line built when it is logged, picked by kind. Kind 8: the reward counter after a grant. */
class LogMessage(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "RewardCounter:: count: " + (target as RewardCounter).count
}
