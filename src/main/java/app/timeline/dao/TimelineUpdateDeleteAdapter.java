/*
 * A Room adapter whose statement depends on kind. Kind 0 updates every ins_timeline column of the
 * row with the entity's timelineId, and any other kind deletes the ins_up_user row matching a
 * userName. createQuery and bind switch on the same field, so the object passed to bind must match
 * the kind chosen at construction.
 */
package app.timeline.dao;

import app.timeline.model.InsTimeline;
import app.timeline.model.InsUpUser;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class TimelineUpdateDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction: 0 selects the timeline update, and every other value selects the user
     * delete.
     */
    public final int kind;

    public TimelineUpdateDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE OR ABORT `ins_timeline` SET `timelineId` = ?,`userUnique` = ?,`type` = ?,`endCursor` = ? WHERE `timelineId` = ?";
            default:
                return "DELETE FROM `ins_up_user` WHERE `userName` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        switch (this.kind) {
            case 0: {
                InsTimeline insTimeline = (InsTimeline) object;
                statement.bindString(1, insTimeline.timelineId);
                statement.bindString(2, insTimeline.userUnique);
                statement.bindLong(3, insTimeline.type);
                if (insTimeline.pageCursor == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, insTimeline.pageCursor);
                }
                // Position 5 is the WHERE key, so the row keeps its timelineId.
                statement.bindString(5, insTimeline.timelineId);
                return;
            }
            default: {
                InsUpUser insUpUser = (InsUpUser) object;
                statement.bindString(1, insUpUser.userName);
                return;
            }
        }
    }

}
