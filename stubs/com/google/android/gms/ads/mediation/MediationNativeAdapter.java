// Stand-in for Google Mobile Ads (not the real SDK): a legacy adapter that serves native ads.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
