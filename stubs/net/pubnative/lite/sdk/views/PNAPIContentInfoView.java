// Stand-in for Verve HyBid (net.pubnative, not the real SDK): the ad-choices icon view; a tap opens or closes its label.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

public class PNAPIContentInfoView extends FrameLayout {
    private boolean open;

    public PNAPIContentInfoView(@NonNull Context context) {
        super(context);
    }

    /** The icon was tapped. */
    public static void c(PNAPIContentInfoView infoView, View view) {
        infoView.open = !infoView.open;
    }

    public boolean isOpen() { return open; }

    /** The label was tapped: it closes. */
    public static void a(PNAPIContentInfoView infoView, View view) {
        infoView.open = false;
    }

    /** Closes the label. */
    public void closeLayout() {
        open = false;
    }
}
