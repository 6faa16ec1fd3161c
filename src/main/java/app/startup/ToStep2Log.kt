/*
 * Builds a fixed step-two message; isStop is written as false.
 */
package app.startup

object ToStep2Log : () -> Any {
    override fun invoke(): Any {
        val curStatus = StoryLoginHelper.status
        return "StoryLoginHelperTT:: toStep2: isStop: false"
    }
}
