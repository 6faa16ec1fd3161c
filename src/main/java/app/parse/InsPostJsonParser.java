/*
 * Handles an exception as a two-argument callback: each entry of the optional extras map is set as
 * a Crashlytics custom key, then the exception is passed to EventTracker. The map's entries are
 * set before logging, and Unit is returned.
 */
package app.parse;

import app.core.EventTracker;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class InsPostJsonParser implements Function2 {
    @Override
    public Object invoke(Object exception, Object extrasArg) {
        Throwable error = (Throwable) exception;
        HashMap extras = (HashMap) extrasArg;
        // A null exception fails here, before any key is set or anything is logged.
        Intrinsics.checkNotNullParameter(error, "ex");

        // The labeled block lets the loop exit straight to logging, and a null map or key set
        // skips key setting but still logs.
        setKeys: {
            if (extras != null) {
                Set keys = extras.keySet();
                if (keys != null) {
                    Iterator iterator = keys.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            break setKeys;
                        }

                        // Keys are cast to String, so a non-String key throws ClassCastException.
                        String key = (String) iterator.next();
                        // Whatever MapsKt.R returns for the key is cast to String, so a non-String
                        // value throws ClassCastException.
                        FirebaseCrashlytics.getInstance()
                                .setCustomKey(key, (String) MapsKt.getValue(extras, key));
                    }
                }
            }
        }

        EventTracker.logException(error);
        return Unit.INSTANCE;
    }
}
