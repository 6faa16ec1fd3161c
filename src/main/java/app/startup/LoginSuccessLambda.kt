/*
 * Sets the StoryLoginHelper status to SUCCESS whatever isSuccess value it receives.
 */
package app.startup

import story.status.StoryStatus

object LoginSuccessLambda : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        val curStatus = StoryLoginHelper.status
        StoryLoginHelper.changeStatus(StoryStatus.SUCCESS)
    }
}
