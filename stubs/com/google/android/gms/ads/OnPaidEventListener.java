// Stand-in for Google Mobile Ads (not the real SDK): told the paid value of an impression.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface OnPaidEventListener {
    void onPaidEvent(@NonNull AdValue adValue);
}
