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

    /** The player's surface was tapped: its controls show or hide. */
    public static void d(VideoPlayerView playerView, View view) {
        playerView.controlsHidden = !playerView.controlsHidden;
    }

    /** Hides the video's controls after their delay. */
    public static void j(VideoPlayerView playerView) {
        playerView.controlsHidden = true;
    }

    /** A posted refresh of the view: it lays itself out again. */
    public static void e(VideoPlayerView playerView) {
        playerView.requestLayout();
    }

    private boolean controlsHidden;

    public boolean areControlsHidden() { return controlsHidden; }

    public int getClicks() { return clicks; }
}
