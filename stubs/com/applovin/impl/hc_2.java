// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept) with its event callback.
package com.applovin.impl;

public class hc_2 {
    public interface a_2 {
        void a(Object event);
    }

    /** Hears an event with its flags. */
    public interface b_2 {
        void a(Object event, b9_2 flags);
    }
}
