/*
 * Receives a fetched post and schedules a PostSaveTask on BackgroundExecutor with the stored
 * position, timeline entry and handler, so the merge and the handler call both happen off the
 * calling thread.
 */
package app.timeline.task;

import com.synerix.android.ump.ins.data.InsPostData;

import executor.BackgroundExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.timeline.model.InsTimelineData;

public final class SavePostTask implements Function1 {

    public final MediaActionHandler callback;

    public final int position;

    public final InsTimelineData item;

    public SavePostTask(
            int position,
            InsTimelineData item,
            MediaActionHandler callback
    ) {
        super();
        this.callback = callback;
        this.position = position;
        this.item = item;
    }

    @Override
    public final Object invoke(Object arg) {
        // A null post is passed on; PostSaveTask then skips the merge and reports false.
        var post = (InsPostData) arg;
        var asyncJob = new PostSaveTask(
                post,
                this.position,
                this.item,
                this.callback
        );
        BackgroundExecutor.execute(asyncJob);
        return Unit.INSTANCE;
    }
}
