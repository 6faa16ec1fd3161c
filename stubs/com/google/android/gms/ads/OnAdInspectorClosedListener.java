// Stand-in for Google Mobile Ads (not the real SDK): told when the ad inspector closes.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(@Nullable AdInspectorError error);
}
