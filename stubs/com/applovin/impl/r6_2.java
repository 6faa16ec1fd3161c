// Stand-in for AppLovin (not the real SDK): makes the bundled value from a bundle (obfuscated name kept).
package com.applovin.impl;

import android.os.Bundle;

public final class r6_2 {
    private r6_2() {}

    public static o2_2 b(Bundle bundle) {
        return new o2_2(bundle);
    }
}
