// Stand-in for AppLovin (not the real SDK): an ad of the SDK's internals (obfuscated name kept).
package com.applovin.impl;

public class f9_2 {

    /** Reads the value kept in the bundle. */
    public static o2_2 b(android.os.Bundle bundle) {
        return new o2_2(bundle);
    }
}
