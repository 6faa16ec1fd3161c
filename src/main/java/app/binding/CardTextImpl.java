/*
 * Backs a card whose thirteen id-mapped views are never written by the binding, because every
 * method only sets, clears or tests a single dirty flag. The constructor hands the views to
 * CardTextBinding unchanged and does not call invalidateAll(). So hasPendingBindings() is false
 * until a caller invalidates. idToIndex is a static table filled once when the class loads.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Static binding over a layout, an image, a linear layout and ten texts. onFieldChange ignores every field, so
 * only invalidateAll() and executeBindings() change dirtyFlags.
 */
public final class CardTextImpl extends CardTextBinding {

    /**
     * Maps each view id to a slot, for example tvTitle to 3 and header_layout_3 to 5. Slots run 1
     * to 13 with no gaps, and slot 0 has no entry.
     */
    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Holds either 0 or 1, and any nonzero value means a rebind is pending.
     */
    public long dirtyFlags;

    public CardTextImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view,
            ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout,
            TextView textView0,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, TextView textView6, TextView textView7, TextView textView8,
            TextView textView9) {
        super(dataBindingComponent, view, constraintLayout, imageView, linearLayout, textView0,
                textView1,
                textView2, textView3, textView4, textView5, textView6, textView7, textView8,
                textView9);
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing is the whole rebind, since no view value is computed, and the lock pairs with
        // the one in invalidateAll().
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            if (this.dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        // Sets the single flag before calling requestRebind().
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind is requested outside the lock, after the flag already reads as pending to
        // hasPendingBindings().
        requestRebind();
    }

    static {
        idToIndex.put(R.id.card_text_view1, 1);
        idToIndex.put(R.id.card_text_view2, 2);
        // tvTitle takes slot 3 here but slot 1 in QuadTextImpl, because each class keeps its own
        // table.
        idToIndex.put(R.id.tvTitle, 3);
        idToIndex.put(R.id.card_text_view4, 4);
        idToIndex.put(R.id.header_layout_3, 5);
        idToIndex.put(R.id.card_text_view6, 6);
        idToIndex.put(R.id.card_text_view7, 7);
        idToIndex.put(R.id.card_text_view8, 8);
        idToIndex.put(R.id.card_text_view9, 9);
        idToIndex.put(R.id.card_text_view10, 10);
        idToIndex.put(R.id.card_text_view11, 11);
        idToIndex.put(R.id.card_text_view12, 12);
        idToIndex.put(R.id.card_text_view13, 13);
    }

}
