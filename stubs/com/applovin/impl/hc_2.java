// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept) with its event callback.
package com.applovin.impl;

public class hc_2 {
    public interface a_2 {
        void a(Object event);
    }
}
