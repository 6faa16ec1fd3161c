/*
 * Builds a message embedding restartRunnable, posted just before it is rescheduled.
 */
package app.startup

object DealRunnableLog : () -> Any {
    override fun invoke(): Any {
        return "StoryLoginHelperTT:: checkToRestartTask: dealRunnable: ${StoryLoginHelper.restartRunnable}"
    }
}
