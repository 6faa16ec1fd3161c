/*
 * Builds a log line for a page load result, such as "loadResultListener: isSuccess: true,
 * dataSize: 12", only when invoked.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

import app.timeline.model.InsTimelineHighlight;

import java.util.ArrayList;

public final class LoadResultLogLambda implements Function0 {
    public final boolean isSuccess;
    public final UserPostsAdapter.PageViewHolder holder;

    public LoadResultLogLambda(boolean z, UserPostsAdapter.PageViewHolder pageViewHolder) {
        this.isSuccess = z;
        this.holder = pageViewHolder;
    }

    @Override
    public final Object invoke() {
        InsTimelineHighlight insTimelineHighlight = this.holder.page;
        ArrayList arrayList;
        // dataSize prints null, not 0, when the holder has no page or the page has no timeline
        // list.
        return "loadResultListener: isSuccess: " + this.isSuccess + ", dataSize: " + ((insTimelineHighlight == null || (arrayList = insTimelineHighlight.timelineDataList) == null) ? null : Integer.valueOf(arrayList.size()));
    }
}
