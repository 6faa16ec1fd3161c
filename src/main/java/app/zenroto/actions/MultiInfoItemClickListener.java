/*
 * Click listener bound to one download item. A click forwards the item and the activity captured
 * at construction to the layout's openUserProfile.
 */
package app.zenroto.actions;

import android.view.View;

import download.task.DownloadTaskVO;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

public final class MultiInfoItemClickListener implements View.OnClickListener {
    public final ZenroToActivity activity;
    public final DownloadTaskVO item;
    public final MultiInfoLayout layout;

    public MultiInfoItemClickListener(MultiInfoLayout multiInfoLayout, DownloadTaskVO downloadTaskVO, ZenroToActivity zenroToActivity) {
        this.layout = multiInfoLayout;
        this.item = downloadTaskVO;
        this.activity = zenroToActivity;
    }

    @Override
    public final void onClick(View it) {
        // The layout's static mode is read, but the result does not affect the call below.
        int i = MultiInfoLayout.mode;
        this.layout.openUserProfile(this.item, this.activity);
    }
}
