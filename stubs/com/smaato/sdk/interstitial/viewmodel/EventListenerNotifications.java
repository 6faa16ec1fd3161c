// Stand-in for the Smaato SDK (not the real SDK): tells the interstitial's listener about its events.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;

public class EventListenerNotifications {
    private final InterstitialAd ad;

    public EventListenerNotifications(InterstitialAd ad) {
        this.ad = ad;
    }

    /** The ad failed while showing. */
    public static void c(EventListener listener, EventListenerNotifications notifications, Throwable error) {
        listener.onAdClosed(notifications.ad);
    }

    /** The ad was clicked. */
    public static void i(EventListenerNotifications notifications, EventListener listener) {
        listener.onAdClicked(notifications.ad);
    }
}
