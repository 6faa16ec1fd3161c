/*
 * Adapts a zzdf instance to the zzjz interface by forwarding every overridden method straight to
 * the one delegate held in a final field. No method adds checks, conversions, caching or state of
 * its own. Arguments go through exactly as given, and results come back unchanged, including null
 * from the methods marked @Nullable. Any ordering or threading rules are therefore those of the
 * delegate.
 */
package analytics.bridge;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.internal.zzij;
import com.google.android.gms.measurement.internal.zzik;
import com.google.android.gms.measurement.internal.zzjz;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements zzjz {
    /**
     * Assigned once in the constructor and never replaced. It is not null-checked, so a null
     * delegate only shows up as a NullPointerException on the first forwarded call.
     */
    public final zzdf delegate;

    public AnalyticsBridge(zzdf zzdf) {
        this.delegate = zzdf;
    }

    @Override
    public final int zza(String str) {
        return delegate.zza(str);
    }

    @Override
    public final void zzb(String str) {
        delegate.zzb(str);
    }

    @Override
    public final void zzc(String str) {
        delegate.zzc(str);
    }

    /**
     * This getter and the three after it may return null. Nothing here substitutes a default, so
     * callers must handle null themselves.
     */
    @Override
    @Nullable
    public final String zzf() {
        return delegate.zzf();
    }

    @Override
    @Nullable
    public final String zzg() {
        return delegate.zzg();
    }

    @Override
    @Nullable
    public final String zzh() {
        return delegate.zzh();
    }

    @Override
    @Nullable
    public final String zzi() {
        return delegate.zzi();
    }

    /**
     * This argument-less overload returns long and is separate from the zza overloads that take a
     * String, an int or a Bundle. Java picks among them by parameter list, so changing a signature
     * can silently reroute calls.
     */
    @Override
    public final long zza() {
        return delegate.zza();
    }

    @Override
    public final void zzb(String str, String str2, Bundle bundle) {
        delegate.zzb(str, str2, bundle);
    }

    @Override
    @Nullable
    public final Object zza(int i) {
        return delegate.zza(i);
    }

    @Override
    public final void zzb(zzij zzij) {
        delegate.zzb(zzij);
    }

    @Override
    public final List<Bundle> zza(@Nullable String str, @Nullable String str2) {
        return delegate.zza(str, str2);
    }

    @Override
    public final Map<String, Object> zza(@Nullable String str, @Nullable String str2, boolean z) {
        return delegate.zza(str, str2, z);
    }

    @Override
    public final void zza(String str, @Nullable String str2, @Nullable Bundle bundle) {
        delegate.zza(str, str2, bundle);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle, long j) {
        delegate.zza(str, str2, bundle, j);
    }

    @Override
    public final void zza(zzij zzij) {
        delegate.zza(zzij);
    }

    @Override
    public final void zza(Bundle bundle) {
        delegate.zza(bundle);
    }

    @Override
    public final void zza(zzik zzik) {
        delegate.zza(zzik);
    }
}
