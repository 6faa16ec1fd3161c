/*
 * Builds a log line from the task's cancelled flag and first timeout delay, read at the moment it
 * is invoked.
 */
package app.storyparser

class DealRunnableLog(private val task : StoryUrlTask) : () -> Any {
    override fun invoke(): Any {
        return "StoryVipParserTT:: dealRunnable: cancel: ${task.cancelled}, timeout: ${task.timeoutConfig.firstDelay}"
    }
}
