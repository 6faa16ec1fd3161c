/*
 * Builds the binding for a card layout by having mapBindings collect its tagged views into a
 * 16-slot array, then passing selected slots to ItemCardBaseBinding in that class's parameter
 * order. Slot 0 is the root ConstraintLayout; the other slots come from the id table below. The
 * binding has no expressions, so its whole state is mDirtyFlags: invalidateAll() sets it to 1 and
 * asks for a rebind, executeBindings() clears it, and hasPendingBindings() reports whether it is
 * nonzero.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ContentCardBinding extends ItemCardBaseBinding {
  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.separator_top, 1);
    sViewsWithIds.put(R.id.root_layout_5, 2);
    sViewsWithIds.put(R.id.image_view, 3);
    sViewsWithIds.put(R.id.item_card_base_view4, 4);
    sViewsWithIds.put(R.id.right_icon_view, 5);
    sViewsWithIds.put(R.id.info_layout, 6);
    sViewsWithIds.put(R.id.image_icon, 7);
    sViewsWithIds.put(R.id.tertiary_text, 8);
    sViewsWithIds.put(R.id.title_text_5, 9);
    sViewsWithIds.put(R.id.item_card_base_view10, 10);
    sViewsWithIds.put(R.id.view_screen, 11);
    sViewsWithIds.put(R.id.fragment_container, 12);
    sViewsWithIds.put(R.id.card_view, 13);
    sViewsWithIds.put(R.id.secondary_text_2, 14);
    sViewsWithIds.put(R.id.primary_text_2, 15);
  }

  /**
   * -1L sets every bit, so hasPendingBindings() is true from construction until executeBindings() clears it.
   */
  public long mDirtyFlags = -1L;

  public ContentCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 16 must exceed the largest index in sViewsWithIds (15), because mapBindings stores
    // each view at its mapped index and slot 0 holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds
      ));
  }

  private ContentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type found at that index in the layout; a mismatch throws
    // ClassCastException when the card is created.
    super(bindingComponent, root, (CardView) bindings[13], (ConstraintLayout) bindings[6], (ImageView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[5], (View) bindings[1], (ConstraintLayout) bindings[2], (View) bindings[11], (TextView) bindings[9], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[8]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to -1 by this point; this call narrows it
    // to 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // There are no expressions to apply. A pass only clears the flags, after which hasPendingBindings() returns
    // false until invalidateAll() runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
