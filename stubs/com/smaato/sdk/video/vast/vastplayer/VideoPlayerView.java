// Stand-in for the Smaato SDK (not the real SDK): the view of a video ad; a tap on it counts as a click.
package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

public class VideoPlayerView extends FrameLayout {
    private int clicks;

    public VideoPlayerView(@NonNull Context context) {
        super(context);
    }

    /** The video was tapped. */
    public static void t(VideoPlayerView playerView, View view) {
        playerView.clicks++;
    }

    public int getClicks() { return clicks; }
}
