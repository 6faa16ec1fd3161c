package app.messages;

import app.reward.RewardAdManager;

import kotlin.jvm.functions.Function0;

/** A debug line built only when it is logged; kind 8: the reward count after a reward was granted. */
public final class MessageSupplier implements Function0 {
    public final Object target;
    public final int kind;

    public MessageSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 8) {
            return "RewardManagerTT:: reward: ===========>after reward: " + ((RewardAdManager) target).getCount();
        }
        return String.valueOf(target);
    }
}
