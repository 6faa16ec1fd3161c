/*
 * Returns a fixed start-check message string with no runtime values.
 */
package app.startup

object CheckStartLog : () -> Any {
    override fun invoke(): Any {
        return "StoryLoginHelperTT:: checkToStartHelper: "
    }
}
