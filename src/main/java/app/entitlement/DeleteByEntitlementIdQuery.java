package app.entitlement;

import androidx.annotation.NonNull;

import n2.j_2;
import n2.n_2;

public final class DeleteByEntitlementIdQuery extends n_2 {
    public DeleteByEntitlementIdQuery(j_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String c() {
        // Matches entitlement_id rather than the id key, so every row sharing it is deleted.
        return "DELETE  FROM local_entitlements where entitlement_id=?";
    }
}
