package seek;

import android.os.Bundle;

/** Builds the event parameter bundles: keys and string values given in turn (key, value, key, value...). */
public final class BundleFactory {
    private BundleFactory() {
    }

    public static Bundle of(String... keysAndValues) {
        return BundleUtils.bundleOf(keysAndValues);
    }

    public static Bundle bundleOf(String... keysAndValues) {
        return BundleUtils.bundleOf(keysAndValues);
    }
}
