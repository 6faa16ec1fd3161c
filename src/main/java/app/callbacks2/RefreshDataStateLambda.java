/*
 * Builds a log line about a timeline item's download state from values captured at construction,
 * only when invoked.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;
import app.timeline.model.InsTimelineData;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class RefreshDataStateLambda implements Function0 {
    public final boolean isDownloading;
    public final boolean isSingleVideo;
    /**
     * A shared BooleanRef rather than a copied boolean, so the message shows its value at the time
     * invoke runs, which may differ from when this object was made.
     */
    public final BooleanRef isDownloadComplete;
    public final InsTimelineData task;

    public RefreshDataStateLambda(boolean z, boolean z2, BooleanRef booleanHolder, InsTimelineData insTimelineData) {
        this.isDownloading = z;
        this.isSingleVideo = z2;
        this.isDownloadComplete = booleanHolder;
        this.task = insTimelineData;
    }

    @Override
    public final Object invoke() {
        boolean z = this.isDownloadComplete.element;
        String str = this.task.sourceUrl;
        StringBuilder sb = new StringBuilder("refreshDataState: updateTaskLiveData isDownloading: ");
        sb.append(this.isDownloading);
        sb.append(", isSingleVideo: ");
        sb.append(this.isSingleVideo);
        sb.append(", isDownloadComplete: ");
        sb.append(z);
        sb.append(", sourceUrl: ");
        // A null sourceUrl is appended as the text "null".
        sb.append(str);
        return sb.toString();
    }
}
