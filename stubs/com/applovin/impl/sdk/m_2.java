// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept); counts its steps.
package com.applovin.impl.sdk;

public class m_2 {
    private int steps;

    public static void a(m_2 owner, Long value) {
        owner.steps++;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
