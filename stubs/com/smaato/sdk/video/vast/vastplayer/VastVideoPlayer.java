// Stand-in for the Smaato SDK (not the real SDK): the VAST video player; only its listener type.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {
    /** Hears the player's events. */
    public interface EventListener {
        void onVideoImpression();

        void onCompanionShown();

        void onAdError();
    }
}
