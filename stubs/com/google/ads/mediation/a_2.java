// Stand-in for Google Mobile Ads (not the real SDK): the AdMob adapter's native ad mapper (obfuscated name kept).
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public final class a_2 extends UnifiedNativeAdMapper {
}
