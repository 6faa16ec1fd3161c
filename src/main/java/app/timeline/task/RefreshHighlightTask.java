/*
 * Adapts a feed-data result into a TimelineRefreshTask and runs it on BackgroundExecutor, so
 * invoke returns at once and the callback fires from the background job.
 */
package app.timeline.task;

import executor.BackgroundExecutor;

import feed.InsFeedData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.timeline.model.InsTimeline;

public final class RefreshHighlightTask implements Function1 {

    public final Function2 callback;

    /**
     * Passed on as the job's useDatabase flag: true stores the item in the database, false in
     * TimelineStore.
     */
    public final boolean forceRefresh;

    public final InsTimeline item;

    public RefreshHighlightTask(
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
    public final Object invoke(Object arg1) {
        // A null holder is passed on; the job then writes nothing and reports failure.
        var holder = (InsFeedData) arg1;
        var asyncJob = new TimelineRefreshTask(
                holder,
                this.forceRefresh,
                this.item,
                this.callback
        );
        BackgroundExecutor.execute(asyncJob);
        return Unit.INSTANCE;
    }
}
