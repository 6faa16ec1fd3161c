/*
 * Deferred log line for an int value: kind 0 reports a web page's load progress, and any other
 * kind reports a timeline type.
 */
package app.challenge;

import kotlin.jvm.functions.Function0;

public final class ProgressLogMessage implements Function0 {
    public final int kind;
    public final int value;

    /**
     * Argument order is value first, kind second; e.g. (80, 0) gives "ProtectLoginTT::
     * onProgressChanged: newProgress: 80".
     */
    public ProgressLogMessage(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    /** ChallengeWebManager's onProgressChanged line (kind 0). */
    public ProgressLogMessage(int newProgress) {
        this(newProgress, 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        int i2 = this.value;
        switch (i) {
            case 0:
                return "ProtectLoginTT:: onProgressChanged: newProgress: " + i2;
            default:
                return "TimelineTT:: loadData: timelineType: " + i2;
        }
    }
}
