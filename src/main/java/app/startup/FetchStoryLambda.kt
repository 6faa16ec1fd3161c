/*
 * Built by StartLoginLambda with a link and called with a login flag and a cookie. It posts two
 * step messages, then launches ReportStoryCoroutine on a dispatcher backed by
 * ReportExecutor.executor, handing it LoginSuccessLambda as the result listener.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import events.EventBus as LazyLogger
import story.helper.ReportExecutor
import story.helper.ReportStoryCoroutine
import story.helper.ReportStoryTaskLog
import story.status.StoryStatus

class FetchStoryLambda(
    val link: String
) : (Boolean, String?) -> Unit {
    override fun invoke(isLogin: Boolean, cookie: String?) {
        // A null or empty cookie ends the chain with FAIL, and nothing is launched.
        if (cookie.isNullOrEmpty()) {
            StoryLoginHelper.changeStatus(StoryStatus.FAIL)
            return
        }
        val curStatus = StoryLoginHelper.status
        LazyLogger.post(ToStep3Log)
        val resultListener = LoginSuccessLambda
        LazyLogger.post(ReportStoryTaskLog)

        val dispatcher = ReportExecutor.executor.asCoroutineDispatcher()
        CoroutineScope(dispatcher).launch(
            block = ReportStoryCoroutine(link, isLogin, cookie, resultListener)
        )
    }
}
