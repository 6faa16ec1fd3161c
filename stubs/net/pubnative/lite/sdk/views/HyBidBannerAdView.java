// Stand-in for Verve HyBid (net.pubnative, not the real SDK): a banner view (see HyBidAdView).
package net.pubnative.lite.sdk.views;

import android.content.Context;
import androidx.annotation.NonNull;

public class HyBidBannerAdView extends HyBidAdView {
    public HyBidBannerAdView(@NonNull Context context) {
        super(context);
    }
}
