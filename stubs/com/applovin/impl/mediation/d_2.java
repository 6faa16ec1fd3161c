// Stand-in for AppLovin (not the real SDK): a MAX ad internal (obfuscated name kept) and its ad info.
package com.applovin.impl.mediation;

public class d_2 {
    public static class b_2 {
    }
}
