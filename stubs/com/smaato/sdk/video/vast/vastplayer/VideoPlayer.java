// Stand-in for the Smaato SDK (not the real SDK): a video player; only the volume the app changes.
package com.smaato.sdk.video.vast.vastplayer;

public interface VideoPlayer {
    float getCurrentVolume();

    void setVolume(float volume);
}
