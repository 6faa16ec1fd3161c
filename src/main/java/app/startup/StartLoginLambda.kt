/*
 * Starts the story chain by posting a step-one message for the link. It then launches
 * StoryResultCoroutine on Dispatchers.IO with a FetchStoryLambda bound to that same link.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import events.EventBus as LazyLogger
import story.helper.GetStoryResultLog
import story.helper.StoryResultCoroutine
import story.status.StoryStatus

object StartLoginLambda : (String?) -> Unit {
    override fun invoke(link: String?) {
        LazyLogger.post(StoryInfoLambda(link, 0))
        // A null or empty link sets FAIL and stops before any coroutine starts.
        if (link.isNullOrEmpty()) {
            StoryLoginHelper.changeStatus(StoryStatus.FAIL)
            return
        }
        val curStatus = StoryLoginHelper.status
        LazyLogger.post(ToStep2Log)
        val fetchStory = FetchStoryLambda(link)
        LazyLogger.post(GetStoryResultLog)

        CoroutineScope(Dispatchers.IO).launch(
            block = StoryResultCoroutine(link, fetchStory)
        )
    }
}
