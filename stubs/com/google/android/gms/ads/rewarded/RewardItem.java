// Stand-in for Google Mobile Ads (not the real SDK): the reward of a reward ad.
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

public interface RewardItem {
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @NonNull @Override public String getType() { return "coins"; }
        @Override public int getAmount() { return 1; }
    };

    @NonNull
    String getType();

    int getAmount();
}
