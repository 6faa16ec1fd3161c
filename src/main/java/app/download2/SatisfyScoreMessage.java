/*
 * Builds, when invoked, a log line for a score check that did not pass. downloadCount is read from
 * the stored config at invoke time, not at construction.
 */
package app.download2;

import util.StringConcat;
import kotlin.jvm.functions.Function0;

public final class SatisfyScoreMessage implements Function0 {
    public final DownloadScoreConfig scoreConfig;
    public final int score;

    public SatisfyScoreMessage(DownloadScoreConfig downloadScoreConfig, int score) {
        this.scoreConfig = downloadScoreConfig;
        this.score = score;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DownloadScoreConfig downloadScoreConfig = this.scoreConfig;
        // The builder holds the prefix, the score and " < "; then the config's downloadCount and
        // the suffix ", return false" go to StringConcat.appendAndFinish.
        return StringConcat.appendAndFinish(new StringBuilder("DownloadTT:: satisfy: download_finish_score_config satisfy: ").append(this.score).append(" < "), downloadScoreConfig.downloadCount, ", return false");
    }
}
