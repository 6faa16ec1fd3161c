// Stand-in for the Smaato SDK (not the real SDK): the presenter of the video player (obfuscated name kept): its player (a).
package com.smaato.sdk.video.vast.vastplayer;

public class b_2 {
    public final VideoPlayer a;

    public b_2(VideoPlayer player) {
        this.a = player;
    }

    /** Hears that the video was skipped. */
    public interface a_2 {
        void onVideoSkipped();
    }
}
