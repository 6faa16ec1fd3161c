/*
 * On run, posts a step log event and sets the shared status to DOING, then posts the task log
 * event. It then launches GetStoryTaskCoroutine, with the shared RewardState as its result
 * listener, on a coroutine scope whose dispatcher runs on StoryExecutor's executor. run returns
 * right after the launch and does not wait for the task.
 */
package app.startup;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import status.TaskStatus;

import story.helper.GetStoryTaskCoroutine;
import story.helper.GetStoryTaskLog;
import story.helper.StoryExecutor;

public final class PreloadRunnable implements Runnable {
    @Override
    public final void run() {
        TaskStatus currentStatus = StatusRepository.instance;
        events.EventBus.Default logger = events.EventBus.instance;
        logger.post(ToStep1Log.INSTANCE);
        StatusRepository.setStatus(TaskStatus.DOING);
        ExecutorService executorService = StoryExecutor.executor;
        RewardState rewardState = RewardState.instance;
        // A null RewardState.instance throws here, before any coroutine has been launched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rewardState, "resultListener");
        logger.post(GetStoryTaskLog.INSTANCE);
        ExecutorService executor = StoryExecutor.executor;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(executor, "executor");
        // Launches the task on a scope backed by the shared executor.
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(new ExecutorCoroutineDispatcherImpl(executor)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GetStoryTaskCoroutine(rewardState, null));
    }
}
