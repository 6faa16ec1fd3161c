/*
 * Builds a fixed step-one message; isStop is written as false.
 */
package app.startup

object ToStep1Log : () -> Any {
    override fun invoke(): Any {
        val curStatus = StoryLoginHelper.status
        return "StoryLoginHelperTT:: toStep1: isStop: false"
    }
}
