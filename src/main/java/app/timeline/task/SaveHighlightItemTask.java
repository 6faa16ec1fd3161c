/*
 * Wraps an incoming feed result in a TimelineSaveTask carrying the stored timeline item, flag and
 * callback, and queues it on BackgroundExecutor instead of doing the work on the calling thread.
 */
package app.timeline.task;

import executor.BackgroundExecutor;

import feed.InsFeedData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.timeline.model.InsTimeline;

public final class SaveHighlightItemTask implements Function1 {

    public final Function2 callback;

    /**
     * Becomes the job's useDatabase flag, choosing insertTimeline over TimelineStore.save.
     */
    public final boolean forceRefresh;

    public final InsTimeline item;

    public SaveHighlightItemTask(
            Function2 callback,
            InsTimeline item,
            boolean forceRefresh
    ) {
        super();
        this.callback = callback;
        this.forceRefresh = forceRefresh;
        this.item = item;
    }

    @Override
    public final Object invoke(Object arg) {
        // A non-InsFeedData argument throws here; null reaches the job, which reports false.
        var holder = (InsFeedData) arg;
        var asyncJob = new TimelineSaveTask(
                holder,
                this.forceRefresh,
                this.item,
                this.callback
        );
        BackgroundExecutor.execute(asyncJob);
        return Unit.INSTANCE;
    }
}
