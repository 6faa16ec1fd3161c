/*
 * One click handler serves three uses, picked by kind. Kind 0 dismisses a sized dialog, then runs
 * a supplier. Kind 1 toggles a post's selection in an adapter. Any other kind starts a media
 * item's action from a grid cell. Both extra objects are cast according to the kind, so their
 * types must match the kind given at construction, or onClick throws ClassCastException.
 */
package app.dialog.parse;

import app.callbacks2.MediaGridAdapter;

import app.parse.SwitchSupplier;

import app.timeline.model.InsTimelineData;

import app.ui.postselect.PostItem;
import app.ui.postselect.PostSelectAdapter;

import download.task.DownloadTaskVO;

import android.view.View;

import app.host.DialogHost;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object extra1;
    public final Object extra2;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.extra1 = obj;
        this.extra2 = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogHost.dismiss((SizedDialog) this.extra1);
                ((SwitchSupplier) this.extra2).invoke();
                return;
            case 1:
                PostSelectAdapter.PostViewHolder postViewHolder = (PostSelectAdapter.PostViewHolder) this.extra1;
                PostItem postItem = postViewHolder.item;
                // A null item, or one marked disabled, ignores the click and leaves the selection
                // unchanged.
                if (postItem != null && !postItem.disabled) {
                    PostSelectAdapter postSelectAdapter = (PostSelectAdapter) this.extra2;
                    // Toggles membership: a post already selected is removed, and any other post
                    // is added.
                    if (postSelectAdapter.selectedItems.contains(postItem)) {
                        postSelectAdapter.selectedItems.remove(postItem);
                    } else {
                        postSelectAdapter.selectedItems.add(postItem);
                    }
                    // Posts true to the selection state after every toggle, then rebinds the
                    // holder so its view reflects the new selection.
                    postSelectAdapter.selectionState.setValue(true);
                    postViewHolder.bindSelection();
                    return;
                }
                return;
            default:
                MediaGridAdapter.MediaViewHolder mediaViewHolder = (MediaGridAdapter.MediaViewHolder) this.extra1;
                InsTimelineData insTimelineData = mediaViewHolder.media;
                if (insTimelineData != null) {
                    DownloadTaskVO downloadTaskVO = insTimelineData.media;
                    if (downloadTaskVO != null) {
                        // Hides the menu button (8 is View.GONE) and shows the progress ring (0 is
                        // View.VISIBLE) before the empty-click callback runs. The holder is then
                        // rebound from its current media.
                        mediaViewHolder.menuButton.setVisibility(8);
                        mediaViewHolder.progressRing.setVisibility(0);
                        ((MediaGridAdapter) this.extra2).onEmptyClick.invoke(downloadTaskVO);
                        mediaViewHolder.bind(mediaViewHolder.media);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
