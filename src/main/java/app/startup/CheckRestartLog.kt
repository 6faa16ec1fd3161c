/*
 * Builds a message from StoryLoginHelper.status, the statusDelays of HelperParam.current (null
 * when unset) and InsApiConfig's retry flag; isStop is always written as false.
 */
package app.startup

import app.instagram.fetch.InsApiConfig

object CheckRestartLog : () -> Any {
    override fun invoke(): Any {
        val curStatus = StoryLoginHelper.status
        val curHelperParam = HelperParam.current
        return "StoryLoginHelperTT:: checkToRestartTask: " +
                "isStop: false" +
                ", curStatus: $curStatus" +
                ", helperParam: ${curHelperParam?.statusDelays}" +
                ", isInsLogin: ${InsApiConfig.instance.isRetryEnabled}"
    }
}
