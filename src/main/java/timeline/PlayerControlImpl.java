/*
 * Reads, inserts and deletes ins_up_user rows through the RoomDatabase the caller passes in.
 * Writes go through two adapters built once in the constructor on that same database. Reads map
 * cursor columns by name into InsUpUser objects. The methods share only the database and the
 * adapters, so they need no set call order, but none may run on the main thread.
 */
package timeline;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.timeline.dao.TimelineUpdateDeleteAdapter;
import app.timeline.dao.UpUserInsertAdapter;
import app.timeline.model.InsUpUser;

import java.util.ArrayList;

/**
 * DAO of ins_up_user. Every call asserts it is off the main thread, and each write runs in its own
 * transaction.
 */
public final class PlayerControlImpl implements PlayerControl {
    public final RoomDatabase database;
    public final UpUserInsertAdapter insertAdapter;
    public final TimelineUpdateDeleteAdapter deleteAdapter;

    public PlayerControlImpl(@NonNull RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new UpUserInsertAdapter(database);
        // Any kind other than 0 is the delete from ins_up_user.
        this.deleteAdapter = new TimelineUpdateDeleteAdapter(database, 1);
    }

    @Override
    public ArrayList<InsUpUser> getAll() {
        // The query takes no bind arguments. The finally block closes the cursor and hands the
        // query back to Room's pool even if mapping throws.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from ins_up_user", 0);
        database.assertNotMainThread();
        final Cursor cursor = database.query(query, null);
        try {
            // Columns are looked up by name, so a missing column throws at once instead of reading
            // the wrong one. userName goes straight from getString, while the other three turn a
            // SQL NULL into null explicitly.
            final int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
            final int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicUrl");
            final ArrayList<InsUpUser> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The columns follow UpUserInsertAdapter.
                list.add(new InsUpUser(cursor.getString(userNameIndex),
                        cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex),
                        cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex),
                        cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(@NonNull InsUpUser insUpUser) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertAdapter.insert(insUpUser);
            // This is reached only if the adapter call returned normally. If it threw,
            // endTransaction rolls the write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(@NonNull InsUpUser insUpUser) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            deleteAdapter.handle(insUpUser);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
