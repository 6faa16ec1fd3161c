/*
 * Binds a ViewState to a scrolling list screen: the state's visibility LiveData decides whether
 * the root and the scroll view show, and the title gets a click handler. setViewState and
 * visibility changes OR bits into dirtyFlags, and invalidateAll replaces them with 4.
 * executeBindings takes and clears the bits under the lock before applying them, and observation
 * runs through local field slot 0.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import selnevia.instagram.video.downloader.photo.view.view.ExtScrollView;
import ui.viewutil.ViewUtils2;
import viewmodel.ViewState;

/**
 * Flag bits: 1 when viewState.visibility changes, 2 when setViewState runs, 4 on a full rebind
 * from invalidateAll(). Any of them (mask 7) refreshes visibility, and only bit 4 reattaches the click
 * listener.
 */
public final class ScrollListImpl extends ScrollListBinding {

  @Nullable
  public static final SparseIntArray idToIndex = new SparseIntArray();
  /**
   * Starts with every bit set, but the constructor's closing invalidateAll() overwrites this with 4.
   */
  public long dirtyFlags = -1L;
  @Nullable
  public final ClickHandler clickHandler;

  static {
    idToIndex.put(R.id.image_view_2, 4);
    idToIndex.put(R.id.text_view, 5);
    idToIndex.put(R.id.recycler_view, 6);
  }

  public ScrollListImpl(@Nullable androidx.databinding.DataBindingComponent dataBindingComponent,
      @NonNull View view) {
    // mapBindings fills an array of seven views. Slots 4 to 6 are found through idToIndex, and the
    // private constructor reads all seven.
    this(dataBindingComponent, view, androidx.databinding.ViewDataBinding
        .mapBindings(dataBindingComponent, view, 7, null,
            idToIndex));
  }

  private ScrollListImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view,
      Object[] objects) {
    // Slot 3 becomes rootLayout, 6 the list, 1 the scroll view and 2 the title, while slot 0 is
    // cast separately below.
    super(dataBindingComponent, view, (ConstraintLayout) objects[3],
        (RecyclerView) objects[6], (ExtScrollView) objects[1],
        (TextView) objects[2]);
    AppCompatImageView imageView = (AppCompatImageView) objects[4];
    AppCompatTextView textView = (AppCompatTextView) objects[5];
    this.rootLayout.setTag(null);
    ConstraintLayout rootView = (ConstraintLayout) objects[0];
    rootView.setTag(null);
    this.scrollView.setTag(null);
    this.titleView.setTag(null);
    // The mapped views' tags are cleared first, then setRootTag ties view to this binding.
    setRootTag(view);
    // Created before invalidateAll() so that the handler exists when the bit-4 rebind attaches it to
    // titleView.
    clickHandler = new ClickHandler(this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId,
      Object obj, int fieldId) {
    // Slot 0 is the only registered slot, filled by updateLiveDataRegistration(0, ...), and any
    // other slot reports no change.
    switch (localFieldId) {
      case 0: {
        return onChangeViewStateVisibility((MutableLiveData<Integer>) obj, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewStateVisibility(MutableLiveData<Integer> viewStateVisibility,
      int fieldId) {
    // LiveData changes arrive with fieldId 0. Returning true makes the base class schedule a
    // rebind, which then sees bit 1.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewState(@Nullable ViewState viewState) {
    // Stored before the bit is set, so the rebind that bit 2 triggers reads the new state.
    this.viewState = viewState;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ViewState viewState = this.viewState;

    Integer visibility = null;
    MutableLiveData<Integer> viewStateVisibility = null;
    // Any of bits 1, 2 or 4 re-reads the state. Registering again moves slot 0's observer to the
    // new state's LiveData, or drops it when viewState is null.
    if ((dirtyFlags & 7) != 0) {

        if (viewState != null) {
            viewStateVisibility = viewState.visibility;
        } else {
            viewStateVisibility = null;
        }
        updateLiveDataRegistration(0, viewStateVisibility);


            if (viewStateVisibility != null) {
                visibility = viewStateVisibility.getValue();
            }

    }
    // A null state or null LiveData value counts as 0. Example: a value of 3 gives
    // visibilityVisible true and visibilityNone false, 0 gives the reverse, and -1 gives both
    // false.
    int value = visibility == null ? 0 : visibility;
    boolean visibilityNone = value == 0;
    boolean visibilityVisible = value > 0;
    if ((dirtyFlags & 7) != 0) {
      // The root stays in place but is hidden while the value is not positive
      this.rootLayout.setVisibility(visibilityVisible ? View.VISIBLE : View.INVISIBLE);
      // The scroll view gets true only when the value is exactly 0.
      ViewUtils2.setVisible(this.scrollView, visibilityNone);
    }
    if ((dirtyFlags & 4) != 0) {
      // Only a full rebind sets the listener, so setViewState and visibility changes leave it as
      // it is.
      this.titleView.setOnClickListener(this.clickHandler);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces pending bits 1 and 2 rather than ORing them. Nothing is lost, since bit 4 alone
      // passes the mask 7 check that refreshes visibility.
      dirtyFlags = 4;
    }
    requestRebind();
  }
}
