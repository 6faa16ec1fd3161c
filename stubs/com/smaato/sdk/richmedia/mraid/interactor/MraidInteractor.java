// Stand-in for the Smaato SDK (not the real SDK): the MRAID interactor; its steps hand results to a callback.
package com.smaato.sdk.richmedia.mraid.interactor;

public class MraidInteractor {
    /** Hears the interactor's results. */
    public interface Callback {
        void onResult(Object result);
    }

    private Callback callback;

    public static void d(Callback callback) {
        callback.onResult(null);
    }

    public static void g(MraidInteractor interactor, Callback callback) {
        interactor.callback = callback;
    }

    public static void k(Boolean value, Callback callback) {
        callback.onResult(value);
    }

    public Callback getCallback() { return callback; }

    private int visibilityChecks;

    /** Checks whether the ad's visibility changed. */
    public void handleVisibilityParamsCheck() {
        visibilityChecks++;
    }

    public int getVisibilityChecks() { return visibilityChecks; }
}
