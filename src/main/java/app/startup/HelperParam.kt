/*
 * Groups delay settings; the shared current slot feeds StoryLoginHelper's restart scheduling,
 * which is skipped while it is null.
 */
package app.startup

class HelperParam(
    val isStop: Boolean,
    val statusDelays: StatusDelays,
    val restartDelays: RestartDelays
) {
    companion object {
        var current: HelperParam? = null
    }

    class RestartDelays(
        val firstDelay: Long,
        val secondDelay: Long
    )

    class StatusDelays(
        val firstDelay: Long,
        val secondDelay: Long,
        val thirdDelay: Long
    )
}
