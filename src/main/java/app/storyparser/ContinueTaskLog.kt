/*
 * Produces a fixed log message each time the lambda object is invoked.
 */
package app.storyparser

object ContinueTaskLog : () -> Any {
    override fun invoke(): Any = "StoryVipParserTT:: continueGetStoryTask: "
}
