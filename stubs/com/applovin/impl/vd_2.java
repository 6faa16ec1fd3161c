// Stand-in for AppLovin (not the real SDK): a bundled value of the SDK (obfuscated name kept); only its reader.
package com.applovin.impl;

import android.os.Bundle;

public class vd_2 {
    /** Reads the value kept in the bundle. */
    public static o2_2 b(Bundle bundle) {
        return new o2_2(bundle);
    }
}
