/*
 * Hands a received list, the timeline item, the flag and the two-argument callback to a
 * TimelineListSaveTask and runs it on BackgroundExecutor rather than on the calling thread.
 */
package app.timeline.task;

import executor.BackgroundExecutor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.timeline.model.InsTimeline;

public final class SaveListTask implements Function1 {

    public final Function2 callback;

    /**
     * Forwarded unchanged as the job's second constructor argument.
     */
    public final boolean forceRefresh;

    public final InsTimeline item;

    public SaveListTask(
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
        // A non-List argument fails this cast before anything is scheduled.
        var payload = (List) arg;
        var asyncTask = new TimelineListSaveTask(
                payload,
                this.forceRefresh,
                this.item,
                this.callback
        );
        BackgroundExecutor.execute(asyncTask);
        return Unit.INSTANCE;
    }
}
