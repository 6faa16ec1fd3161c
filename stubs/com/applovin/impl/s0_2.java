// Stand-in for AppLovin (not the real SDK): an SDK internal event (obfuscated name kept) and its receiver.
package com.applovin.impl;

public class s0_2 {
    public static class a_2 {
        private s0_2 lastEvent;

        public s0_2 getLastEvent() { return lastEvent; }

        void receive(s0_2 event) { lastEvent = event; }
    }
}
