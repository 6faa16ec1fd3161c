/*
 * Delegates a long press to the holder's selectCurrentIndex and returns that result, which tells
 * Android whether the press was consumed.
 */
package app.callbacks2;

import android.view.View;

public final class HolderLongClickListener implements View.OnLongClickListener {

    public final TimelineAdapter.ItemViewHolder holder;

    public HolderLongClickListener(TimelineAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        return holder.selectCurrentIndex();
    }
}
