// Stand-in for AppLovin (not the real SDK): the SDK's ad handler (obfuscated name kept); counts the ads handed to it.
package com.applovin.impl.sdk;

import android.content.Context;

public class l_2 {
    private int steps;

    public static void b(l_2 owner, com.applovin.impl.sdk.ad.b_2 ad, Context context) {
        owner.steps++;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
