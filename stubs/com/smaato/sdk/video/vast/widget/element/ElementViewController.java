// Stand-in for the Smaato SDK (not the real SDK; named as app files name it): controls the view of one VAST element
// (icon, companion): the view it shows, a pending show, and the helper that fades it in.
package com.smaato.sdk.video.vast.widget.element;

import com.smaato.sdk.video.utils.AnimationHelper;

public class ElementViewController {
    private VastElementView view;
    /** A show was asked for before the view could be shown. */
    public boolean pendingShow;
    public AnimationHelper animationHelper;

    public ElementViewController(AnimationHelper animationHelper) {
        this.animationHelper = animationHelper;
    }

    public VastElementView getView() {
        return view;
    }

    public void setView(VastElementView view) {
        this.view = view;
    }
}
