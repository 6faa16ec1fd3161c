// Stand-in for Verve HyBid (net.pubnative, not the real SDK): the end card shown after a video ad. Its close button
// hides it; a tap on the card or its call to action counts as a click.
package net.pubnative.lite.sdk.views.endcard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

public class HyBidEndCardView extends FrameLayout {
    private int clicks;

    public HyBidEndCardView(@NonNull Context context) {
        super(context);
    }

    /** The close button was tapped: the end card goes away. */
    public static void a(HyBidEndCardView endCard, View view) {
        endCard.setVisibility(View.GONE);
    }

    /** The call-to-action button was tapped. */
    public static void c(HyBidEndCardView endCard, View view) {
        endCard.clicks++;
    }

    /** The card itself was tapped. */
    public static void d(HyBidEndCardView endCard, View view) {
        endCard.clicks++;
    }

    public int getClicks() {
        return clicks;
    }
}
