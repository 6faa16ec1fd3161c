// Stand-in for Google Mobile Ads (not the real SDK): listener of a click on a custom-template ad asset (obfuscated name kept).
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbgx;

public interface zzg {
    void zzb(zzbgx ad, String assetName);
}
