// Stand-in for the Smaato SDK (not the real SDK): the presenter of a VAST element; hands errors to its listener.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenterImpl implements VastElementPresenter {
    private boolean shown;

    @Override
    public void detachView() {
        shown = false;
    }

    public static void a(VastElementPresenterImpl presenter, VastElementException error, VastElementPresenter.Listener listener) {
        listener.onError(error);
    }

    /** The element was shown. */
    public static void c(VastElementPresenterImpl presenter) {
        presenter.shown = true;
    }

    public boolean isShown() { return shown; }
}
