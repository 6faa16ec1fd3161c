/*
 * Builds a debug message about a play-control visibility change. It includes the layout's hash
 * code to tell instances apart, its descExpanded value, and the show and pause flags captured at
 * construction. The text is built only when invoke runs, not when the object is created.
 */
package app.zenroto.actions;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

public final class PlayControlVisibilityLogger implements kotlin.jvm.functions.Function0 {
    public final boolean pauseFlag;
    public final MultiInfoLayout layout;
    public final boolean showFlag;

    public PlayControlVisibilityLogger(MultiInfoLayout multiInfoLayout, boolean z, boolean z2) {
        this.layout = multiInfoLayout;
        this.showFlag = z;
        this.pauseFlag = z2;
    }

    @Override
    public final Object invoke() {
        int i = MultiInfoLayout.mode;
        StringBuilder sb = new StringBuilder();
        sb.append("setPlayControlVisibility: ");
        MultiInfoLayout multiInfoLayout = this.layout;
        sb.append(multiInfoLayout.hashCode());
        sb.append(", isFold: ");
        // The value printed under the label isFold is descExpanded.
        sb.append(multiInfoLayout.descExpanded);
        sb.append(", isShow: ");
        sb.append(this.showFlag);
        sb.append(", isInPause: ");
        sb.append(this.pauseFlag);
        return sb.toString();
    }
}
