// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept) that hands an event to its receiver.
package com.applovin.impl;

public final class r0_2 {
    private r0_2() {}

    public static void Y(s0_2.a_2 receiver, s0_2 event) {
        receiver.receive(event);
    }

    /** Hands the event with its flags on; the stand-in keeps the last flags. */
    public static void X(s0_2 event, b9_2 flags) {
        lastFlags = flags;
    }

    private static b9_2 lastFlags;

    public static b9_2 getLastFlags() { return lastFlags; }
}
