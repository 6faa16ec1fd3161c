// Stand-in for the Smaato SDK (not the real SDK): the presenter of the VAST player; keeps the view it presents.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public class VastVideoPlayerPresenter {
    private VastVideoAdPlayerView view;

    public static void c(VastVideoPlayerPresenter presenter, VastVideoAdPlayerView view) {
        presenter.view = view;
    }

    public VastVideoAdPlayerView getView() { return view; }

    private int clicks;
    private int failedClicks;

    /** A click on the video opened its link. */
    public void onClickSuccess() {
        clicks++;
    }

    /** A click on the video could not open its link. */
    public void onClickFailure() {
        failedClicks++;
    }

    public int getClicks() { return clicks; }

    public int getFailedClicks() { return failedClicks; }
}
