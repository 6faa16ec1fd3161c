// Stand-in for Verve HyBid (net.pubnative, not the real SDK): the call-to-action button of an ad; a tap runs the
// listener set on it.
package net.pubnative.lite.sdk.views.cta;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HyBidCTAView extends FrameLayout {
    public interface CTAClickListener {
        void onCTAClick();
    }

    private CTAClickListener ctaClickListener;

    public HyBidCTAView(@NonNull Context context) {
        super(context);
    }

    public void setCTAClickListener(@Nullable CTAClickListener listener) { this.ctaClickListener = listener; }

    /** The button's click: hands the tap to the listener. */
    public static void b(HyBidCTAView view, View clicked) {
        if (view.ctaClickListener != null) view.ctaClickListener.onCTAClick();
    }
}
