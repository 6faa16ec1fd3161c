// Stand-in for Vungle/Liftoff (not the real SDK): helpers of the ad j_2 (obfuscated names kept); each runs one step.
package com.vungle.ads;

public class j_2$a {
    public static void a(j_2 ad) {
        ad.steps++;
    }

    public static void d(j_2 ad) {
        ad.steps++;
    }

    public static void f(j_2 ad) {
        ad.steps++;
    }

    public static void g(j_2 ad) {
        ad.steps++;
    }

}
