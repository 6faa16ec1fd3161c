/*
 * Builds log lines lazily, and the constructor fixes the kind. The timeline-item constructor gives
 * kind 0, which reports error, completion and file state. The layout constructor gives kind 1,
 * which reports play-control visibility. flagOne and flagTwo mean different things for each kind.
 */
package app.callbacks2;

import app.timeline.model.InsTimelineData;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

public final class StateLogSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final Object target;

    public StateLogSupplier(MultiInfoHorizontalLayout multiInfoHorizontalLayout, boolean isShow, boolean isInPause) {
        this.kind = 1;
        this.target = multiInfoHorizontalLayout;
        this.flagOne = isShow;
        this.flagTwo = isInPause;
    }

    public StateLogSupplier(boolean isError, InsTimelineData insTimelineData, boolean isFileNotExist) {
        this.kind = 0;
        this.flagOne = isError;
        this.target = insTimelineData;
        this.flagTwo = isFileNotExist;
    }

    @Override
    public final Object invoke() {
        boolean second = this.flagTwo;
        boolean first = this.flagOne;
        Object target2 = this.target;
        switch (this.kind) {
            case 0:
                InsTimelineData insTimelineData = (InsTimelineData) target2;
                // Completion and fileMiss are read from the item at invoke time, while the two
                // flags are values fixed at construction.
                return "refreshDataState: isError: " + first + ", isDownloadComplete: " + insTimelineData.isCompleted() + ", isFileMiss: " + insTimelineData.fileMiss + ", isFileNotExist: " + second;
            default:
                Object i = MultiInfoHorizontalLayout.Companion;
                // The layout's hashCode tells instances apart in the log.
                int hashCode = ((MultiInfoHorizontalLayout) target2).hashCode();
                return "setPlayControlVisibility: " + hashCode + ", isShow: " + first + ", isInPause: " + second;
        }
    }
}
