// Stand-in for the Smaato SDK (not the real SDK): the presenter of a VAST element.
package com.smaato.sdk.video.vast.widget.element;

public interface VastElementPresenter {
    void detachView();

    /** Hears the element's errors. */
    interface Listener {
        void onError(VastElementException error);
    }
}
