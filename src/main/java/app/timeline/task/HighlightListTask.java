/*
 * Receives a loaded list and hands it, together with the stored timeline item and callback, to a
 * HighlightListLoadTask run on BackgroundExecutor, so invoke returns at once without waiting for
 * the load.
 */
package app.timeline.task;

import executor.BackgroundExecutor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.timeline.model.InsTimeline;

public final class HighlightListTask implements Function1 {

    public final InsTimeline item;

    public final Function2 callback;

    public HighlightListTask(
            InsTimeline item,
            Function2 callback
    ) {
        super();
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        // A non-List argument fails this cast on the calling thread; null is passed on to the job.
        var payload = (List) arg;
        var asyncJob = new HighlightListLoadTask(
                payload,
                this.item,
                this.callback
        );
        BackgroundExecutor.execute(asyncJob);
        return Unit.INSTANCE;
    }
}
