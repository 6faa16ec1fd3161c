/*
 * Long-press handler that passes each press to the media holder's notifySelected and returns its
 * boolean, which Android reads as whether the long click was consumed.
 */
package app.callbacks2;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MediaGridAdapter.MediaViewHolder holder;

    public ItemLongClickListener(MediaGridAdapter.MediaViewHolder mediaViewHolder) {
        this.holder = mediaViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        return this.holder.notifySelected();
    }
}
