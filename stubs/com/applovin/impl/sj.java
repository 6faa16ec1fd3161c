// Stand-in for AppLovin (not the real SDK): a timed value of the SDK (obfuscated name kept): a name with its time.
package com.applovin.impl;

public class sj {
    public final String name;
    public final Long millis;

    private sj(String name, Long millis) {
        this.name = name;
        this.millis = millis;
    }

    public static sj a(String name, Long millis) {
        return new sj(name, millis);
    }
}
