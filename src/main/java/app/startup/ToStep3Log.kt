/*
 * Builds a fixed step-three message; isStop is written as false.
 */
package app.startup

object ToStep3Log : () -> Any {
    override fun invoke(): Any {
        val curStatus = StoryLoginHelper.status
        return "StoryLoginHelperTT:: toStep3: isStop: false"
    }
}
