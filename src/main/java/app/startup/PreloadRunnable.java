package app.startup;

import java.util.concurrent.ExecutorService;

import le.B_2;
import le.a0_2;

import status.TaskStatus;

import story.helper.GetStoryTaskCoroutine;
import story.helper.GetStoryTaskLog;
import story.helper.StoryExecutor;

/**
 * Sets the status to DOING, then starts GetStoryTaskCoroutine with RewardState.instance on
 * StoryExecutor.executor. Nothing in run() moves the status past DOING.
 */
public final class PreloadRunnable implements Runnable {
    @Override
    public final void run() {
        TaskStatus currentStatus = StatusRepository.instance;
        uf.a_2.b_2 logger = uf.a_2.a;
        logger.a(ToStep1Log.INSTANCE);
        StatusRepository.setStatus(TaskStatus.DOING);
        ExecutorService executorService = StoryExecutor.executor;
        RewardState rewardState = RewardState.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rewardState, "resultListener");
        logger.a(GetStoryTaskLog.INSTANCE);
        ExecutorService executor = StoryExecutor.executor;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(executor, "executor");
        // Launches the task on a scope backed by the shared executor.
        le.e_2.c(B_2.a(new a0_2(executor)), null, null, new GetStoryTaskCoroutine(rewardState, null), 3);
    }
}
