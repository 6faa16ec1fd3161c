// Stand-in for AppLovin (not the real SDK): a bundled value of the SDK (obfuscated name kept); only the reader of its part d_2.
package com.applovin.impl;

import android.os.Bundle;

public class m6_2 {
    /** A part of the value. */
    public static class d_2 {
        /** Reads the value kept in the bundle. */
        public static o2_2 d(Bundle bundle) {
            return new o2_2(bundle);
        }
    }
}
