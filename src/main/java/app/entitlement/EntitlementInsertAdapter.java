package app.entitlement;

import androidx.annotation.NonNull;

import n2.d_2;
import n2.j_2;

import r2.f_2;

/**
 * Values are bound by position, so the column order in c() must match indices 1 to 5 in e().
 */
public final class EntitlementInsertAdapter extends d_2 {
    public EntitlementInsertAdapter(j_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String c() {
        return "INSERT OR REPLACE INTO `local_entitlements` (`id`,`entitlement_id`,`product_identifier`,`purchase_date_ms`,`expires_date_ms`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void e(@NonNull f_2 statement, @NonNull Object obj) {
        LocalEntitlement localEntitlement = (LocalEntitlement) obj;
        Integer id = localEntitlement.id;
        if (id == null) {
            // A null id takes the a0 path, while other ids go through T.
            statement.a0(1);
        } else {
            statement.T(1, id.intValue());
        }
        statement.x(2, localEntitlement.entitlementId);
        statement.x(3, localEntitlement.productIdentifier);
        statement.T(4, localEntitlement.purchaseDateMs);
        statement.T(5, localEntitlement.expiresDateMs);
    }
}
