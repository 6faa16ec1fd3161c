// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept); only its listener.
package com.applovin.impl;

public class a7_2 {
    /** A listener that keeps the last value handed to it and counts its calls. */
    public static class a_2 {
        private a7_2 last;
        private int calls;

        public void a() {
            calls++;
        }

        public static void e(a_2 listener, a7_2 value) {
            listener.last = value;
        }

        public static void f(a_2 listener, a7_2 value) {
            listener.last = value;
        }

        public a7_2 getLast() { return last; }

        public int getCalls() { return calls; }
    }
}
