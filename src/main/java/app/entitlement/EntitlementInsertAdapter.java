package app.entitlement;

import androidx.annotation.NonNull;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Values are bound by position, so the column order in createQuery() must match indices 1 to 5 in bind().
 */
public final class EntitlementInsertAdapter extends EntityInsertionAdapter {
    public EntitlementInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `local_entitlements` (`id`,`entitlement_id`,`product_identifier`,`purchase_date_ms`,`expires_date_ms`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object obj) {
        LocalEntitlements localEntitlement = (LocalEntitlements) obj;
        Integer id = localEntitlement.id;
        if (id == null) {
            // A null id takes the bindNull path, while other ids go through bindLong.
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.intValue());
        }
        statement.bindString(2, localEntitlement.entitlementId);
        statement.bindString(3, localEntitlement.productIdentifier);
        statement.bindLong(4, localEntitlement.purchaseDateMs);
        statement.bindLong(5, localEntitlement.expiresDateMs);
    }
}
