/*
 * Builds, when invoked, the log line for saving the score's last show time, appending the stored
 * lastShowTime value after the arrow.
 */
package app.download2;

import kotlin.jvm.functions.Function0;

public final class SaveScoreTimeMessage implements Function0 {
    public final long lastShowTime;

    public SaveScoreTimeMessage(DownloadScoreConfig downloadScoreConfig, long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "DownloadTT:: save: IntervalTriggerStrategy.save: [score_last_show_time]->" + this.lastShowTime;
    }
}
