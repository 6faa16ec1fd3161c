// Stand-in for the Smaato SDK (not the real SDK): the view model of a Smaato ad; keeps the state the app's steps change.
package com.smaato.sdk.core.mvvm.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkViewModel {
    private boolean expired;
    private int ctaLinksOpened;
    private int refreshes;

    /** The ad's refresh timer fired. */
    public static void a(SmaatoSdkViewModel viewModel) {
        viewModel.refreshes++;
    }

    /** Hands the outcome of a step to the consumer. */
    @SuppressWarnings("unchecked")
    public static void e(SmaatoSdkViewModel viewModel, Consumer consumer, Boolean outcome) {
        consumer.accept(outcome);
    }

    /** Tells the consumer a step is done (it hears null). */
    @SuppressWarnings("unchecked")
    public static void f(Consumer consumer) {
        consumer.accept(null);
    }

    /** The ad outlived its time to live. */
    public void onAdExpired() {
        expired = true;
    }

    /** The ad's link opened. */
    public void onExecuteCtaLinkSuccess() {
        ctaLinksOpened++;
    }

    public boolean isExpired() { return expired; }

    public int getCtaLinksOpened() { return ctaLinksOpened; }

    public int getRefreshes() { return refreshes; }
}
