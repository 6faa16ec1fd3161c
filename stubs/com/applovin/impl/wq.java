// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept); only its error listener.
package com.applovin.impl;

public class wq {
    /** Keeps the last error handed to it. */
    public static class a_2 {
        private Exception last;

        public static void a(a_2 listener, Exception error) {
            listener.last = error;
        }

        public Exception getLast() { return last; }
    }
}
