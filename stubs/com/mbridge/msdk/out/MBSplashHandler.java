// Stand-in for the Mintegral SDK (not the real SDK): the splash ad handler, holding the load and show listeners set on it.
package com.mbridge.msdk.out;

import androidx.annotation.Nullable;

import app.splash.SplashAdListener;

public class MBSplashHandler {
    @Nullable
    private SplashAdListener loadListener;
    @Nullable
    private SplashAdListener showListener;

    public void setSplashLoadListener(@Nullable SplashAdListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(@Nullable SplashAdListener listener) {
        this.showListener = listener;
    }
}
