package app.entitlement;

import androidx.annotation.NonNull;

import n2.j_2;
import n2.n_2;

public final class DeleteAllEntitlementsQuery extends n_2 {
    public DeleteAllEntitlementsQuery(j_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String c() {
        // No WHERE clause, so every row in local_entitlements is deleted.
        return "DELETE  FROM local_entitlements";
    }
}
