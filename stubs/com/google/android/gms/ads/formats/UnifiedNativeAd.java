// Stand-in for Google Mobile Ads (not the real SDK): a legacy unified native ad; its getters keep their obfuscated names
// as the app calls them (zzh headline, zzk images, zzf body, zzb icon, zzg call to action, zze advertiser,
// zzc star rating, zzj store, zzi price, zzd media content, zza extras).
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class UnifiedNativeAd {
    public abstract Object zza();
    public abstract NativeAd.Image zzb();
    public abstract Double zzc();
    public abstract Object zzd();
    public abstract String zze();
    public abstract String zzf();
    public abstract String zzg();
    public abstract String zzh();
    public abstract String zzi();
    public abstract String zzj();
    public abstract List<NativeAd.Image> zzk();
}
