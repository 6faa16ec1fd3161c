/*
 * Ties the views of activity_set_photo to typed fields. The public constructor has mapBindings
 * walk the inflated tree once and fill an array indexed by the slots in sViewsWithIds. The private
 * constructor then casts each slot into its field. The layout has no bound expressions, so the
 * only state is mDirtyFlags. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, all under the binding's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selnevia.instagram.video.downloader.photo.R;

/**
 * Binding of layout activity_set_photo: the set-as-wallpaper screen, with its photo and video
 * previews, the tabs of the chosen items and the set buttons.
 */
public class ActivitySetPhotoBinding extends ViewDataBinding {
  // view ids mapped to their slot in the bindings array; slot 0 is the root
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each slot here must match the bindings[...] index read in the private constructor. Slots 1
    // to 9 plus the root's slot 0 give the array size of 10 passed to mapBindings.
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.previewPhoto, 2);
    sViewsWithIds.put(R.id.previewVideo, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.llSetBtn, 5);
    sViewsWithIds.put(R.id.tvSetHome, 6);
    sViewsWithIds.put(R.id.tvSetScreenLock, 7);
    sViewsWithIds.put(R.id.llSetWallpaper, 8);
    sViewsWithIds.put(R.id.tvSetWallpaper, 9);
  }

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView previewPhoto;

  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView previewVideo;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.LinearLayout llSetBtn;

  @NonNull
  public final android.widget.TextView tvSetHome;

  @NonNull
  public final android.widget.TextView tvSetScreenLock;

  @NonNull
  public final android.widget.LinearLayout llSetWallpaper;

  @NonNull
  public final android.widget.TextView tvSetWallpaper;

  /**
   * The flags start at -1, with every bit set, and are set to 1 by invalidateAll. They fall to 0
   * only once executeBindings has run.
   */
  public long mDirtyFlags = -1L;

  public ActivitySetPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an array of 10: slot 0 holds the root, and each slot from 1 to 9 holds
    // the view whose id maps to that slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivitySetPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivBack = (android.widget.ImageView) bindings[1];
    this.previewPhoto = (android.widget.ImageView) bindings[2];
    this.previewVideo = (com.google.android.exoplayer2.ui.PlayerView) bindings[3];
    this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[4];
    this.llSetBtn = (android.widget.LinearLayout) bindings[5];
    this.tvSetHome = (android.widget.TextView) bindings[6];
    this.tvSetScreenLock = (android.widget.TextView) bindings[7];
    this.llSetWallpaper = (android.widget.LinearLayout) bindings[8];
    this.tvSetWallpaper = (android.widget.TextView) bindings[9];
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // This registers the binding on the root view, so the data binding library can find this
    // binding again from that view.
    setRootTag(root);
    // The constructor marks the binding dirty and schedules a rebind, so hasPendingBindings stays
    // true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable variables, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No bound expressions: the rebind only clears the flags.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @NonNull
  public static ActivitySetPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast relies on the library's mapper building this class for R.layout.activity_set_photo.
    return (ActivitySetPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
