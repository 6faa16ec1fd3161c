/*
 * Binds a card layout of text views, four item rows and an animation view, of which only the root
 * ConstraintLayout is kept. The public constructor fills a thirteen-slot array by walking root
 * with mapBindings. The private constructor pulls the views out by slot and then schedules a bind.
 * executeBindings is the only place that acts on a view: when bit 0x1 is set, it hands rootLayout
 * and the value 24 to ViewUtils2.applyCornerRadii.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import ui.viewutil.ViewUtils2;

public final class LottieBinding extends BaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image_view_3, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.second_text_view, 3);
    sViewsWithIds.put(R.id.first_item_layout, 4);
    sViewsWithIds.put(R.id.second_item_layout, 5);
    sViewsWithIds.put(R.id.third_item_layout, 6);
    sViewsWithIds.put(R.id.fourth_item_layout, 7);
    sViewsWithIds.put(R.id.inner_layout, 8);
    sViewsWithIds.put(R.id.first_text_view, 9);
    sViewsWithIds.put(R.id.fifth_text_view, 10);
    sViewsWithIds.put(R.id.animation_view_2, 11);
    sViewsWithIds.put(R.id.third_text_view, 12);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Begins at -1 so that every bit is set until the constructor's invalidateAll replaces it with
   * 0x1.
   */
  public long dirtyFlags = -1;
  public LottieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private LottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, 0, bindingComponent);
    // These casts only check the view types; the views are not kept.
    ConstraintLayout innerLayout = (ConstraintLayout) bindings[8];
    ImageView imageView = (ImageView) bindings[1];
    LinearLayout firstItemLayout = (LinearLayout) bindings[4];
    LinearLayout secondItemLayout = (LinearLayout) bindings[5];
    LinearLayout thirdItemLayout = (LinearLayout) bindings[6];
    LinearLayout fourthItemLayout = (LinearLayout) bindings[7];
    LottieAnimationView animationView = (LottieAnimationView) bindings[11];
    TextView firstTextView = (TextView) bindings[9];
    TextView secondTextView = (TextView) bindings[3];
    TextView thirdTextView = (TextView) bindings[12];
    TextView fourthTextView = (TextView) bindings[2];
    TextView fifthTextView = (TextView) bindings[10];
    // Slot 0 always holds the layout root. Its tag is cleared before setRootTag tags root with
    // this binding.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so applyCornerRadii runs at least once.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copies the flags and clears them under one lock, then works on the copy outside the lock. A
    // bit set by invalidateAll during the view work therefore stays for the next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // 0x1 is the only bit used, and invalidateAll sets it, so applyCornerRadii runs again after
    // each invalidateAll and is skipped on a pass with no bits set.
    if ((dirtyFlags & 0x1L) != 0) {
      ViewUtils2.applyCornerRadii(rootLayout, 24, null, null, null, null);
    }
  }
}
