// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept) that hands an event to its receiver.
package com.applovin.impl;

public final class r0_2 {
    private r0_2() {}

    public static void Y(s0_2.a_2 receiver, s0_2 event) {
        receiver.receive(event);
    }
}
