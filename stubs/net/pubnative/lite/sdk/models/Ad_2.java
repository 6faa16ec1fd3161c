// Stand-in for Verve HyBid (net.pubnative, not the real SDK): an ad model (obfuscated name kept); its ad-choices icon tap.
package net.pubnative.lite.sdk.models;

import android.view.View;

public final class Ad_2 {
    private Ad_2() {}

    /** The ad-choices icon was tapped. */
    public static void c(ContentInfoIconAction action, View view) {
        if (action == ContentInfoIconAction.EXPAND && view != null) view.setSelected(!view.isSelected());
    }

    /** The ad-choices icon was long-pressed or tapped again: the same as c. */
    public static void f(ContentInfoIconAction action, View view) {
        c(action, view);
    }

    /** The ad-choices close control was tapped: the same as c. */
    public static void d(ContentInfoIconAction action, View view) {
        c(action, view);
    }
}
