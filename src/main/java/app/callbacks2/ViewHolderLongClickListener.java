/*
 * Forwards a long press to the holder's selectCurrentIndex and returns its boolean, which tells
 * Android whether the press was consumed.
 */
package app.callbacks2;

import android.view.View;

public final class ViewHolderLongClickListener implements View.OnLongClickListener {

    public final TimelineAdapter.ItemViewHolder holder;

    public ViewHolderLongClickListener(TimelineAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        return holder.selectCurrentIndex();
    }
}
