/*
 * Fills one position of a timeline entry from a fetched post and then reports whether a post was
 * present. With a non-null post it calls InsTimelineMerger.fillTimeline with the position, the
 * stored entry, the database's activeUsers and the post; with null it only reports false.
 */
package app.timeline.task;

import com.synerix.android.ump.ins.data.InsPostData;

import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;

import app.solrarel.InsTimelineMerger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.timeline.model.InsTimelineData;

public final class PostSaveTask implements Function0 {

    public final InsPostData post;

    /**
     * Passed straight to fillTimeline together with the entry.
     */
    public final int position;

    public final InsTimelineData highlight;

    public final MediaActionHandler callback;

    public PostSaveTask(
            InsPostData post,
            int position,
            InsTimelineData highlight,
            MediaActionHandler callback
    ) {
        super();
        this.post = post;
        this.position = position;
        this.highlight = highlight;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        var post = this.post;
        if (post != null) {
            var merger = InsTimelineMerger.INSTANCE;
            InsTimelineDatabase database =
                    TimelineRepository.insTimelineDatabase;
            // The database is a late-initialised field of TimelineRepository; if it is not set yet
            // this throws and the callback never runs.
            if (database == null) {
                Intrinsics.throwUninitializedPropertyAccessException("insTimelineDatabase");
                throw null;
            }
            merger.fillTimeline(
                    this.position,
                    this.highlight,
                    database.activeUsers,
                    post
            );
        }

        var success = post != null;
        var callback = this.callback;
        // The handler receives a Boolean, so it must be built with type 0; any other type casts
        // this value to DownloadTaskVO and throws.
        callback.invoke(success);

        return Unit.INSTANCE;
    }
}
