/*
 * Click handler with two behaviors. Kind 0 dismisses a confirm dialog, then runs an optional
 * callback. Any other kind decides whether a grid cell's media item goes to the adapter's click
 * listener or is just rebound. The constructor stores its first object as extra2 and its second as
 * extra1.
 */
package app.dialog.parse;

import app.callbacks2.MediaGridAdapter;

import app.timeline.model.InsTimelineData;

import android.view.View;

import app.host.DialogHost;

import kotlin.jvm.functions.Function0;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object extra1;
    public final Object extra2;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogHost.dismiss((ConfirmDialog) this.extra2);
                Function0 function0 = (Function0) this.extra1;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                MediaGridAdapter.MediaViewHolder mediaViewHolder = (MediaGridAdapter.MediaViewHolder) this.extra2;
                InsTimelineData insTimelineData = mediaViewHolder.media;
                if (insTimelineData != null) {
                    // For a completed item, loaded is refreshed from isAvailableOffline before the
                    // check below. An item that is not completed keeps its old loaded value, and
                    // that value is not read.
                    boolean isCompleted = insTimelineData.isCompleted();
                    MediaGridAdapter mediaGridAdapter = (MediaGridAdapter) this.extra1;
                    if (isCompleted) {
                        insTimelineData.loaded = insTimelineData.isAvailableOffline(mediaGridAdapter.context);
                    }
                    // Only an item that is both completed and available offline is rebound; every
                    // other item reaches the click listener. For example, a completed item whose
                    // file is no longer offline goes to the listener.
                    if (!isCompleted || !insTimelineData.loaded) {
                        mediaGridAdapter.clickListener.invoke(insTimelineData);
                        return;
                    } else {
                        mediaViewHolder.bind(mediaViewHolder.media);
                        return;
                    }
                }
                return;
        }
    }

    public SwitchClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.extra2 = obj;
        this.extra1 = obj2;
    }
}
