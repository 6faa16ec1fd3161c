package app.text;

import android.os.Bundle;

/**
 * Small builders: a Bundle with one string entry (analytics event parameters) and log lines
 * joined from parts.
 */
public final class TextBuilders {

    private TextBuilders() {
    }

    /** A new Bundle whose only entry is the string value under key. */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle(1);
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle singleBundle(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle of(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle buildBundle(String key, String value) {
        return bundleOf(key, value);
    }

    /** The parts' string forms one after another; a null part gives "null". */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(Object... parts) {
        return join(parts);
    }
}
