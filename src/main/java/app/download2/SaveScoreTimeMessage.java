package app.download2;

import Zd.a_2;

public final class SaveScoreTimeMessage implements a_2 {
    public final long lastShowTime;

    public SaveScoreTimeMessage(DownloadScoreConfig downloadScoreConfig, long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    @Override // Zd.a_2
    public final Object invoke() {
        // Prints lastShowTime exactly as passed in, with no unit or date formatting.
        return "DownloadTT:: save: IntervalTriggerStrategy.save: [score_last_show_time]->" + this.lastShowTime;
    }
}
