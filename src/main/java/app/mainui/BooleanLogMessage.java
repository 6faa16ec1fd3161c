/*
 * Builds a debug log line only when invoke is called: the stored type picks one of three text
 * prefixes and the stored flag is appended to it.
 */
package app.mainui;

import kotlin.jvm.functions.Function0;

public final class BooleanLogMessage implements Function0 {
    public final int type;
    public final boolean flag;

    public BooleanLogMessage(boolean z, int i) {
        this.type = i;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        boolean z = this.flag;
        // Any type other than 0 or 1, negatives included, falls to the playback-state message.
        switch (this.type) {
            case 0:
                return "MainT:: onWindowFocusChanged: hasFocus: " + z;
            case 1:
                return "refreshState: isShowLogin: " + z;
            default:
                return "ZenroToActivityTT:: onIsPlayingChanged: isPlaying: " + z;
        }
    }
}
