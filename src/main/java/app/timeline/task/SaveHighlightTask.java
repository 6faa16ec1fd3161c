/*
 * Queues a TimelineSaveTask built from the received feed data, the stored item, the flag and the
 * callback on BackgroundExecutor, so storing and merging happen off the caller's thread.
 */
package app.timeline.task;

import executor.BackgroundExecutor;

import feed.InsFeedData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.timeline.model.InsTimeline;

public final class SaveHighlightTask implements Function1 {

    public final Function2 callback;

    /**
     * Forwarded as useDatabase; true writes the item to the database, false to TimelineStore.
     */
    public final boolean forceRefresh;

    public final InsTimeline item;

    public SaveHighlightTask(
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
        // A null feed is accepted and leads the job to skip all writes and report failure.
        var feed = (InsFeedData) arg;
        var asyncJob = new TimelineSaveTask(
                feed,
                this.forceRefresh,
                this.item,
                this.callback
        );
        BackgroundExecutor.execute(asyncJob);
        return Unit.INSTANCE;
    }
}
