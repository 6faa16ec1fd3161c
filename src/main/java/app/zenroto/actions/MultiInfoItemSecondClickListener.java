/*
 * Second click listener with the same behaviour as the item listener. A click passes the captured
 * item and activity to the layout's openUserProfile, so any view given this listener opens the
 * same profile.
 */
package app.zenroto.actions;

import android.view.View;

import download.task.DownloadTaskVO;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

public final class MultiInfoItemSecondClickListener implements View.OnClickListener {
    public final ZenroToActivity activity;
    public final DownloadTaskVO item;
    public final MultiInfoLayout layout;

    public MultiInfoItemSecondClickListener(MultiInfoLayout multiInfoLayout, DownloadTaskVO downloadTaskVO, ZenroToActivity zenroToActivity) {
        this.layout = multiInfoLayout;
        this.item = downloadTaskVO;
        this.activity = zenroToActivity;
    }

    @Override
    public final void onClick(View it) {
        int i = MultiInfoLayout.mode;
        this.layout.openUserProfile(this.item, this.activity);
    }
}
