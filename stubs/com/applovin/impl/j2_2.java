// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept) with its view callback.
package com.applovin.impl;

import android.view.View;

public class j2_2 {
    public interface c_2 {
        void a(View adView);
    }
}
