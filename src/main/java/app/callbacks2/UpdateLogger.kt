package app.callbacks2

/**
 * The log line of a feed row refreshed after its download changed; kind 1 is the only form the
 * feed posts ([value] is the InsTimelineData of the row).
 */
class UpdateLogger(@JvmField val kind: Int, @JvmField val value: Any?) : () -> Any? {
    override fun invoke(): Any = "FeedAdapter:: updateTaskLiveData: refreshItem: $value"
}
