// Stand-in for Google Mobile Ads (not the real SDK): listener of a loaded custom-template ad (obfuscated name kept).
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbgx;

public interface zzf {
    void zzc(zzbgx ad);
}
