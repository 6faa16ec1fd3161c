// Stand-in for the Smaato SDK (not the real SDK): text helpers.
package com.smaato.sdk.core.util;

import android.net.UrlQuerySanitizer;
import androidx.annotation.Nullable;

public final class TextUtils {
    private TextUtils() {}

    /** The name of a query parameter. */
    @Nullable
    public static String b(@Nullable UrlQuerySanitizer.ParameterValuePair pair) {
        return pair == null ? null : pair.mParameter;
    }

    /** The value of a query parameter. */
    @Nullable
    public static String a(@Nullable UrlQuerySanitizer.ParameterValuePair pair) {
        return pair == null ? null : pair.mValue;
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }
}
