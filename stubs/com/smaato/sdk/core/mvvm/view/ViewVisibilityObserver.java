// Stand-in for the Smaato SDK (not the real SDK): watches whether an ad view is visible.
package com.smaato.sdk.core.mvvm.view;

public class ViewVisibilityObserver {
    private boolean observing = true;

    public void finishObserving() {
        observing = false;
    }

    public boolean isObserving() { return observing; }
}
