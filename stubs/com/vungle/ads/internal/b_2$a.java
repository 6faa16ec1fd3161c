// Stand-in for Vungle/Liftoff (not the real SDK): helpers of the ad controller b_2 (obfuscated names kept); each runs one step.
package com.vungle.ads.internal;

public class b_2$a {
    public static void b(b_2 controller) {
        controller.steps++;
    }

    public static void c(b_2 controller) {
        controller.steps++;
    }

    public static void d(b_2 controller) {
        controller.steps++;
    }

}
