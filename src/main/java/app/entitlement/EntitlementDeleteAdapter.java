package app.entitlement;

import androidx.annotation.NonNull;

import n2.d_2;
import n2.j_2;

import r2.f_2;

public final class EntitlementDeleteAdapter extends d_2 {
    public EntitlementDeleteAdapter(j_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String c() {
        return "DELETE FROM `local_entitlements` WHERE `id` = ?";
    }

    @Override
    public final void e(@NonNull f_2 statement, @NonNull Object obj) {
        Integer num = ((LocalEntitlement) obj).id;
        if (num == null) {
            statement.a0(1);
        } else {
            statement.T(1, num.intValue());
        }
    }
}
