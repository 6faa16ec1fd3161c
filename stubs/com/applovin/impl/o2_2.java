// Stand-in for AppLovin (not the real SDK): a bundled value (obfuscated name kept) and its factory.
package com.applovin.impl;

import android.os.Bundle;

public class o2_2 {
    public interface a_2 {
        o2_2 a(Bundle bundle);
    }

    private final Bundle bundle;

    public o2_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() { return bundle; }
}
