package app.window.check;

import com.zalsabex.android.base.windowcontrol.WindowShowConfig;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

/** Log line of the block-time check: the result and the blocked attempts still to count down. */
public final class BlockTimeCheckMessage implements kotlin.jvm.functions.Function0 {
    public final WindowShowConfig config;
    public final WindowShowStatus status;
    public final boolean checkResult;

    public BlockTimeCheckMessage(WindowShowConfig config, WindowShowStatus status, boolean checkResult) {
        this.config = config;
        this.status = status;
        this.checkResult = checkResult;
    }

    @Override
    public final Object invoke() {
        return status.getWindowType() + " checkBlockTime:" + checkResult + "|blockTime:" + status.getBlockTime();
    }
}
