// Stand-in for the Smaato SDK (not the real SDK): registers its part of the SDK with the dependency registry; the stand-in registry keeps nothing.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiRegistry;

public class DiPlayerLayer {
    public static void k(DiRegistry registry) {
    }

    public static void w(DiRegistry registry) {
    }

}
