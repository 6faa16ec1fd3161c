// Stand-in for Google Mobile Ads (not the real SDK): the AdMob network adapter; requests key their extras by it.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
}
