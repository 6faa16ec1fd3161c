// Stand-in for Vungle/Liftoff (not the real SDK): companion helpers of the ad view u_2 (obfuscated name kept).
package com.vungle.ads;

public class u_2$b {
    private u_2$b() {}

    /** The ad view's delayed step; the stand-in view has nothing pending. */
    public static void b(u_2 ad) {
    }

    /** The ad view's other delayed step; the stand-in view has nothing pending. */
    public static void a(u_2 ad) {
    }

    /** Another delayed step of the ad view; nothing is pending in the stand-in. */
    public static void f(u_2 ad) {
    }
}
