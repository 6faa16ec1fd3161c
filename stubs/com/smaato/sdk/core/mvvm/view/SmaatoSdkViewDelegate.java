// Stand-in for the Smaato SDK (not the real SDK): the view delegate of an ad; only the video lifecycle listener type.
package com.smaato.sdk.core.mvvm.view;

public class SmaatoSdkViewDelegate {
    /** Hears the lifecycle of the video activity. */
    public interface VideoActivityLifecycleListener {
    }
}
