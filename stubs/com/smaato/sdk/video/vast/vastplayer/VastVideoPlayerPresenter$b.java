// Stand-in for the Smaato SDK (not the real SDK): the click listener of a VastVideoPlayerPresenter (obfuscated name kept).
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayerPresenter$b {
    public final VastVideoPlayerPresenter this$0;

    public VastVideoPlayerPresenter$b(VastVideoPlayerPresenter presenter) {
        this.this$0 = presenter;
    }
}
