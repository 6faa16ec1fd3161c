/*
 * Stores a timeline item and merges fetched feed data into it, then reports the outcome. Success
 * means the holder exists and has a non-empty items list. Only then is the item written, to the
 * database or to TimelineStore depending on the flag, and merged through InsTimelineMerger. The
 * two-argument callback receives the flag first and the success value second, unless an unset
 * database makes the step throw.
 */
package app.timeline.task;

import feed.InsFeedData;

import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;

import app.solrarel.InsTimelineMerger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.timeline.model.InsTimeline;

import store.TimelineStore;

public final class TimelineRefreshTask implements Function0 {

    public final InsFeedData holder;

    /**
     * True writes through insertTimeline, false through TimelineStore.save; the merge below uses
     * the database either way.
     */
    public final boolean useDatabase;

    public final InsTimeline item;

    public final Function2 callback;

    public TimelineRefreshTask(
            InsFeedData holder,
            boolean useDatabase,
            InsTimeline item,
            Function2 callback
    ) {
        super();
        this.holder = holder;
        this.useDatabase = useDatabase;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        var holder = (InsFeedData) this.holder;
        // For example, a holder whose items list is empty gives false, so nothing is written and
        // the callback gets (flag, false).
        boolean success = holder != null &&
                          holder.items != null &&
                          !(holder.items).isEmpty();
        var useDatabase = this.useDatabase;
        if (success) {
            var item = this.item;
            if (useDatabase) {
                InsTimelineDatabase timelineDatabase =
                        TimelineRepository.insTimelineDatabase;
                if (timelineDatabase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("insTimelineDatabase");
                    throw null;
                }
                timelineDatabase.insertTimeline(item);
            } else {
                TimelineStore.save(item);
            }
            var merger = InsTimelineMerger.INSTANCE;
            // The database is required even when the flag chose TimelineStore, so an unset
            // database throws here after the store write has already happened.
            InsTimelineDatabase database =
                    TimelineRepository.insTimelineDatabase;
            if (database == null) {
                Intrinsics.throwUninitializedPropertyAccessException("insTimelineDatabase");
                throw null;
            }
            var activeUserMap = database.activeUsers;
            // Already guaranteed by success, since holder cannot be null here.
            Intrinsics.checkNotNull(holder);
            merger.mergeTimeline(item, activeUserMap, holder);
        }

        var useDatabaseValue = useDatabase;
        var successValue = success;
        var refreshCallback = this.callback;
        // Called with flag then success, also after a failed check when nothing was written.
        refreshCallback.invoke(useDatabaseValue, successValue);

        return Unit.INSTANCE;
    }
}
