// Stand-in for Google Mobile Ads (not the real SDK): listener of a loaded unified native ad (obfuscated name kept).
package com.google.android.gms.ads.formats;

public interface zzi {
    void zza(UnifiedNativeAd ad);
}
