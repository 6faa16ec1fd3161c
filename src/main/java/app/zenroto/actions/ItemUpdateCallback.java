/*
 * Filters download-task updates for one item. Each time it is invoked with a task, it compares
 * that task's media source with the source of the item captured at construction. Only when the two
 * match does it ask the layout to redraw its status through the preview fragment, passing false as
 * the last argument.
 */
package app.zenroto.actions;

import kotlin.Unit;

import app.db.media.MediaInfo;
import app.preview.PreviewFragment;

import download.task.DownloadTaskVO;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

public final class ItemUpdateCallback implements kotlin.jvm.functions.Function1 {
    public final MultiInfoLayout layout;
    public final DownloadTaskVO item;
    public final PreviewFragment callback;

    public ItemUpdateCallback(DownloadTaskVO downloadTaskVO, MultiInfoLayout multiInfoLayout, PreviewFragment previewFragment) {
        this.item = downloadTaskVO;
        this.layout = multiInfoLayout;
        this.callback = previewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadTaskVO it = (DownloadTaskVO) obj;

        int i = MultiInfoLayout.mode;
        String str = null;
        // A null task, or one without media info, gives a null source here; that only matches when
        // the stored item's source is also null.
        MediaInfo mediaInfo = it == null ? null : it.mediaInfo;
        if (mediaInfo != null) {
            str = mediaInfo.source;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, this.item.mediaInfo.source)) {
            this.layout.updateStatus(this.callback, it, false);
        }
        // Unit is returned because the Kotlin function type needs a result object.
        return Unit.INSTANCE;
    }
}
