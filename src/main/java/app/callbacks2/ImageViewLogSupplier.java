/*
 * Builds a log line only when invoked. It gives the position and the item's displayUrl, and
 * displayUrl is read at call time rather than at construction.
 */
package app.callbacks2;

import app.timeline.model.InsTimelineData;

public final class ImageViewLogSupplier implements kotlin.jvm.functions.Function0 {

    public final int position;

    public final InsTimelineData task;

    public ImageViewLogSupplier(int position, InsTimelineData insTimelineData) {
        this.position = position;
        this.task = insTimelineData;
    }

    @Override
    public final Object invoke() {
        return "showImageView: position: " + this.position + ", display: " + this.task.displayUrl;
    }
}
