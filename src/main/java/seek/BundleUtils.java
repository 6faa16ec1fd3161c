package seek;

import android.os.Bundle;

/** Builds the event parameter bundles: keys and string values given in turn (key, value, key, value...). */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle create(String... keysAndValues) {
        return bundleOf(keysAndValues);
    }

    public static Bundle bundleOf(String... keysAndValues) {
        Bundle bundle = new Bundle(keysAndValues.length / 2);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
