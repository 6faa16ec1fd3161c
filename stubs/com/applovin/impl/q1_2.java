// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept); only its controller.
package com.applovin.impl;

public class q1_2 {
    /** A controller that keeps what it is handed. */
    public static class a_2 {
        private f9_2 ad;
        private q5_2 callback;
        private n5 value;

        public static void i(a_2 controller, f9_2 ad, q5_2 callback) {
            controller.ad = ad;
            controller.callback = callback;
        }

        public static void j(a_2 controller, n5 value) {
            controller.value = value;
        }

        public f9_2 getAd() { return ad; }

        public q5_2 getCallback() { return callback; }

        public n5 getValue() { return value; }
    }
}
