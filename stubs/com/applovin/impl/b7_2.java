// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept) with its listener.
package com.applovin.impl;

public class b7_2 {
    /** Hears one step. */
    public interface b_2 {
        void a();

        /** The shared step; the stand-in has nothing to run. */
        static void d() {
        }
    }
}
