/*
 * Room shared statement that deletes every row of local_entitlements and takes no bound arguments.
 */
package app.entitlement;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllEntitlementsQuery extends SharedSQLiteStatement {
    public DeleteAllEntitlementsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE  FROM local_entitlements";
    }
}
