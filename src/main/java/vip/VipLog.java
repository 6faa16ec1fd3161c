package vip;

import kotlin.jvm.functions.Function0;

/** Deferred log message of a VIP change, built only when invoke runs. */
public final class VipLog implements Function0 {
    public final boolean isVip;
    public final int kind;

    public VipLog(boolean isVip, int kind) {
        this.isVip = isVip;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return "VipManager:: vip state changed: isVip=" + isVip;
    }
}
