/*
 * Builds a one-line state dump for a timeline item refresh. It combines the adapter's selection
 * mode, download and file flags, media-shape flags and the item's source URL.
 */
package app.callbacks2;

import app.timeline.model.InsTimelineData;

/**
 * The three kotlin.jvm.internal.Ref.BooleanRef holders and the adapter's selectable flag are read when invoked, so the message
 * shows their values at that time, not at construction.
 */
public final class TaskStateLogSupplier implements kotlin.jvm.functions.Function0 {
    public final TimelineAdapter owner;

    /**
     * Unlike the Ref holders, these plain booleans are snapshots taken at construction.
     */
    public final boolean isDownloading;

    public final kotlin.jvm.internal.Ref.BooleanRef isMultiPic;

    public final kotlin.jvm.internal.Ref.BooleanRef isSingleVideo;

    public final kotlin.jvm.internal.Ref.BooleanRef isDownloadComplete;

    public final boolean isFileNotExist;

    /**
     * sourceUrl is read from this item on invoke, so a null item makes invoke throw
     * NullPointerException.
     */
    public final InsTimelineData task;

    public TaskStateLogSupplier(TimelineAdapter timelineAdapter, boolean isDownloading, kotlin.jvm.internal.Ref.BooleanRef isMultiPic, kotlin.jvm.internal.Ref.BooleanRef isSingleVideo, kotlin.jvm.internal.Ref.BooleanRef isDownloadComplete, boolean isFileNotExist, InsTimelineData insTimelineData) {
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
        return "refreshDataState: updateTaskLiveData isInSelected: " + this.owner.selectable + ", isDownloading: " + this.isDownloading + ", isMultiPic: " + this.isMultiPic.element + ", isSingleVideo: " + this.isSingleVideo.element + ", isDownloadComplete: " + this.isDownloadComplete.element + ", isFileNotExist: " + this.isFileNotExist + ", sourceUrl: " + this.task.sourceUrl;
    }
}
