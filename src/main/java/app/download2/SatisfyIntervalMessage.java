/*
 * Builds, when invoked, a log line for the interval check of the download score config from the
 * stored diff, interval and timeUp values.
 */
package app.download2;

import kotlin.jvm.functions.Function0;

public final class SatisfyIntervalMessage implements Function0 {
    public final long diff;
    public final long interval;
    public final boolean timeUp;

    public SatisfyIntervalMessage(DownloadScoreConfig downloadScoreConfig, long diff, long interval, boolean timeUp) {
        this.diff = diff;
        this.interval = interval;
        this.timeUp = timeUp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, diff 5000, interval 3000 and timeUp true end in diff=5000,
        // interval=3000,timeUp=true, with no space before timeUp.
        return "DownloadTT:: satisfy: download_finish_score_config satisfy: diff=" + this.diff + ", interval=" + this.interval + ",timeUp=" + this.timeUp;
    }
}
