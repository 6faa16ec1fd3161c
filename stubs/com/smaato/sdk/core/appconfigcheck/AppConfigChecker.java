// Stand-in for the Smaato SDK (not the real SDK): checks that the app declares what the SDK needs. The stand-in
// needs nothing: every permission and activity counts as declared.
package com.smaato.sdk.core.appconfigcheck;

import androidx.annotation.NonNull;

public class AppConfigChecker {
    /** Whether the permission is declared. */
    public static boolean a(@NonNull AppConfigChecker checker, @NonNull String permission) {
        return true;
    }

    /** Whether the activity class is declared. */
    public static boolean b(@NonNull AppConfigChecker checker, @NonNull Class<?> activityClass) {
        return true;
    }
}
