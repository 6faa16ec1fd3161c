/*
 * Room deletion adapter that removes a local_entitlements row by its primary key. bind places the
 * entity's id at index 1, or NULL when the id is null; in SQL a comparison with NULL is never
 * true, so a null id deletes no row.
 */
package app.entitlement;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntitlementDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public EntitlementDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `local_entitlements` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object obj) {
        Integer num = ((LocalEntitlements) obj).id;
        if (num == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, num.intValue());
        }
    }
}
