// Stand-in for Google Mobile Ads (not the real SDK): the AdMob network adapter of the legacy mediation API.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public abstract class AbstractAdViewAdapter implements MediationNativeAdapter {
}
