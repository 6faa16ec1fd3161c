/*
 * Receives a Boolean outcome for a RewardStatusHelper. It posts the value to EventBus.taskExecutor
 * wrapped in a BoolMessageSupplier, clears loadingAd, refreshes the helper's state and, when the
 * helper is active and flag was true, calls onRewardClick(false).
 */
package app.reward;

import app.dispatch2.BoolMessageSupplier;

import events.EventBus;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ResultCallback implements Function1 {
    public final RewardStatusHelper owner;
    public final boolean flag;

    public ResultCallback(RewardStatusHelper rewardStatusHelper, boolean z) {
        this.owner = rewardStatusHelper;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        EventBus.taskExecutor.post(new BoolMessageSupplier(booleanValue, 1));
        RewardStatusHelper rewardStatusHelper = this.owner;
        rewardStatusHelper.loadingAd = false;
        rewardStatusHelper.refreshState();
        // Both conditions must hold; if flag is false or the helper is inactive, the callback ends
        // after the refresh.
        if (rewardStatusHelper.active && this.flag) {
            rewardStatusHelper.onRewardClick(false);
        }
        return Unit.INSTANCE;
    }
}
