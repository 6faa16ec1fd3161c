package app.storyparser

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One pass of a story-URL lookup (TaskRunnable kind 5 launches it on the task's executor each time
 * its timer fires): asks for the story URL once (see [StoryUrlTask.sendStoryUrl]).
 */
class SendStoryUrlCoroutine(private val task: StoryUrlTask) : suspend (CoroutineScope) -> Unit {
    /** The form the timer launches it in; the continuation is the launched coroutine's own. */
    constructor(task: StoryUrlTask, continuation: Continuation<*>?) : this(task)

    override suspend fun invoke(scope: CoroutineScope) {
        task.sendStoryUrl()
    }
}
