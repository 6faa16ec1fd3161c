package app.callbacks2;

import app.timeline.model.InsTimelineData;

/**
 * The three ae.v_2 holders and the adapter's selectable flag are read when invoked, so the message
 * shows their values at that time, not at construction.
 */
public final class TaskStateLogSupplier implements kotlin.jvm.functions.Function0 {
    public final TimelineAdapter owner;

    public final boolean isDownloading;

    public final ae.v_2 isMultiPic;

    public final ae.v_2 isSingleVideo;

    public final ae.v_2 isDownloadComplete;

    public final boolean isFileNotExist;

    public final InsTimelineData task;

    public TaskStateLogSupplier(TimelineAdapter timelineAdapter, boolean isDownloading, ae.v_2 isMultiPic, ae.v_2 isSingleVideo, ae.v_2 isDownloadComplete, boolean isFileNotExist, InsTimelineData insTimelineData) {
        this.owner = timelineAdapter;
        this.isDownloading = isDownloading;
        this.isMultiPic = isMultiPic;
        this.isSingleVideo = isSingleVideo;
        this.isDownloadComplete = isDownloadComplete;
        this.isFileNotExist = isFileNotExist;
        this.task = insTimelineData;
    }

    @Override
    public final Object invoke() {
        return "refreshDataState: updateTaskLiveData isInSelected: " + this.owner.selectable + ", isDownloading: " + this.isDownloading + ", isMultiPic: " + this.isMultiPic.a + ", isSingleVideo: " + this.isSingleVideo.a + ", isDownloadComplete: " + this.isDownloadComplete.a + ", isFileNotExist: " + this.isFileNotExist + ", sourceUrl: " + this.task.sourceUrl;
    }
}
