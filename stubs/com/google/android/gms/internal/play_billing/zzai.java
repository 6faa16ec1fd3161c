// Stand-in for Play Billing (not the real SDK): the SDK's internal immutable list; only the empty list the app asks for.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzai {
    private zzai() {}

    /** An empty list. */
    public static <E> List<E> zzk() {
        return Collections.emptyList();
    }
}
