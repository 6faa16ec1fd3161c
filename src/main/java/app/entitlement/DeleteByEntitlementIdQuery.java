/*
 * Room shared statement that deletes local_entitlements rows whose entitlement_id equals the
 * single argument bound at index 1.
 */
package app.entitlement;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByEntitlementIdQuery extends SharedSQLiteStatement {
    public DeleteByEntitlementIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE  FROM local_entitlements where entitlement_id=?";
    }
}
