/*
 * Writes a timeline item and merges a feed result into it on a background thread, then calls back
 * with the flag and whether it worked. Work happens only when the holder has a non-null, non-empty
 * items list. The flag picks the database or TimelineStore for the write, and InsTimelineMerger
 * then combines the item, the database's activeUsers and the holder. The callback is skipped only
 * if the database is unset and an exception is thrown.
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

public final class TimelineSaveTask implements Function0 {

    public final InsFeedData holder;

    /**
     * Selects the write target: true uses insertTimeline, false uses TimelineStore.save.
     */
    public final boolean useDatabase;

    public final InsTimeline item;

    public final Function2 callback;

    public TimelineSaveTask(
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
        // A null holder, null items or empty items all give false, and then no write or merge
        // happens.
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
            // Needed in both flag cases, so with an unset database the TimelineStore write has
            // already happened before this throws.
            InsTimelineDatabase database =
                    TimelineRepository.insTimelineDatabase;
            if (database == null) {
                Intrinsics.throwUninitializedPropertyAccessException("insTimelineDatabase");
                throw null;
            }
            var activeUserMap = database.activeUsers;
            // Cannot fail here, because success already proved holder non-null.
            Intrinsics.checkNotNull(holder);
            merger.mergeTimeline(item, activeUserMap, holder);
        }

        var useDatabaseValue = useDatabase;
        var successValue = success;
        var finalizeCallback = this.callback;
        // Receives the flag first and the success value second, whether or not anything was
        // stored.
        finalizeCallback.invoke(useDatabaseValue, successValue);

        return Unit.INSTANCE;
    }
}
