/*
 * Binds the main screen: a drawer, a pager, navigation icons and top-bar views held by
 * MainDrawerBindingBase, plus a nested app bar binding. It observes one LiveData,
 * viewModel.showRedDot, and passes its value to ViewUtils2.setVisible for overlayView. Four dirty
 * bits drive executeBindings: 0x1 for a showRedDot change, 0x2 for a change on local field 1, 0x4
 * for a new view model, and 0x8 for invalidateAll. The nested app bar binding is invalidated,
 * checked, run and given the lifecycle owner together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.view.drawer.LeftDrawerLayout2;
import selnevia.instagram.video.downloader.photo.view.view.MoveContainer;
import viewmodel.MainViewModel;
import ui.viewutil.ViewUtils2;

public final class MainDrawerBinding extends MainDrawerBindingBase  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at 0. The constructor's invalidateAll sets 0x8, so the first pass handles both the
   * radius and the view model branch.
   */
  public long mDirtyFlags;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(28);
    sIncludes.setIncludes(1,
            new String[] {"view_download_complete_toast"},
            new int[] {4},
            new int[] {selnevia.instagram.video.downloader.photo.R.layout.view_download_complete_toast});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.pager, 5);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.counter_text, 6);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.subtitle_text_3, 7);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.main_drawer_view8, 8);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.nav_icon_six, 9);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.nav_icon_eight, 10);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.nav_icon_seven, 11);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.nav_icon_one, 12);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.title_text_3, 13);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.detail_text, 14);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.bottom_panel_3, 15);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.nav_icon_nine, 16);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.right_frame, 17);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.content_frame, 18);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.left_frame, 19);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.nav_icon_three, 20);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.nav_icon_five, 21);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.nav_icon_four, 22);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.nav_icon_two, 23);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.main_drawer_view24, 24);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.main_drawer_view25, 25);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.main_drawer_view26, 26);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.top_panel, 27);
    // The top-bar buttons, the notification bar and the recommended-users container (slots 30-38).
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.ivBanner, 30);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.ivMenu, 31);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.ivNotificationClose, 32);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.ivPremium, 33);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.ivPremiumActive, 34);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.ivTutorial, 35);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.clAppNotification, 36);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.flAppNotification, 37);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.recommendContainer, 38);
  }

  // Local field 0 is viewModel.showRedDot, local field 1 is the included toast binding.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only fieldId 0, meaning the whole object changed, marks anything dirty. Any other property
    // id on either field returns false, and the base class then schedules no rebind.
    boolean changed = false;
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
            changed = true;
        }
      }
      return changed;
    }
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the nested app bar binding observes its LiveData on the same lifecycle
    // as this binding.
    appBarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(@Nullable MainViewModel ViewModel) {
    // The model is stored before bit 0x4 is raised, so the pass that requestRebind schedules reads
    // the new model.
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // Notifies listeners on this binding of property id 3, then schedules a pass.
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets a
        // fresh bit and gets its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    MainViewModel viewModel = this.viewModel;
    // 0xd is 0x1|0x4|0x8, so a red-dot change, a new model or a full invalidate each force
    // showRedDot to be read again; bit 0x2 alone does not. Example: after setViewModel only,
    // dirtyFlags is 0x4, so this value is 0x4, the branch runs and the radius step is skipped.
    long viewModelDirtyFlags = 0xdL & dirtyFlags;
    // Defaults to false, so a null view model, a null LiveData or a null value all end up passing
    // false.
    boolean ViewModelShowRedDotJavaLangBooleanFalse = false;

    if (viewModelDirtyFlags != 0) {
        java.lang.Boolean viewModelShowRedDot = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowRedDotLiveData;

        if (viewModel != null) {
            // read viewModel.showRedDot
            viewModelShowRedDotLiveData = viewModel.showRedDot;
        } else {
            viewModelShowRedDotLiveData = null;
        }
        // Moves the observer in slot 0 onto the current LiveData and drops the one on any previous
        // model's LiveData. Passing null only removes it, so a cleared model stops driving the
        // overlay.
        updateLiveDataRegistration(0, viewModelShowRedDotLiveData);

        if (viewModelShowRedDotLiveData != null) {
            // read viewModel.showRedDot's current value
            viewModelShowRedDot = viewModelShowRedDotLiveData.getValue();
        }

        // Guards the unboxing, because a LiveData with no value yet returns null.
        if (viewModelShowRedDot != null) {
            ViewModelShowRedDotJavaLangBooleanFalse = viewModelShowRedDot;
        }
    }
    // Only invalidateAll sets 0x8, so the radius is applied again on a full invalidate but not on
    // red-dot or view-model changes.
    if ((dirtyFlags & 0x8L) != 0) {
        ViewUtils2.applyCornerRadii(this.rootLayout, 12, null, null, null, null);
    }
    // Uses the same mask as the read above, so visibility is set only when the value was
    // recomputed. A pass with only 0x2 set leaves overlayView untouched.
    if (viewModelDirtyFlags != 0) {
        ViewUtils2.setVisible(this.overlayView, ViewModelShowRedDotJavaLangBooleanFalse);
    }
    // Runs the nested binding's pending work on every pass, even when this binding had no bits
    // set.
    appBarLayout.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (appBarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x8 instead of OR-ing. Because 0x8 is inside the 0xd mask, the
        // next pass still reads showRedDot again.
        mDirtyFlags = 0x8L;
    }
    appBarLayout.invalidateAll();
    requestRebind();
  }

  public MainDrawerBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, View overlayView, MoveContainer moveContainer,
      DrawerLayout drawerLayout, FrameLayout firstFrame, FrameLayout secondFrame,
      FrameLayout thirdFrame, BaseViewBinding appBarLayout, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon,
      ImageView sixthIcon, ImageView seventhIcon, AppCompatTextView eighthIcon,
      LeftDrawerLayout2 leftDrawer, ImageView ninthIcon, LinearLayout linearLayout,
      RelativeLayout firstRow, RelativeLayout secondRow, AppCompatTextView firstText,
      AppCompatTextView secondText, AppCompatTextView thirdText, ViewPager2 viewPager, ImageView ivBanner, ImageView ivMenu, ImageView ivNotificationClose, ImageView ivPremium, ImageView ivPremiumActive, ImageView ivTutorial, ConstraintLayout clAppNotification, FrameLayout flAppNotification, FrameLayout recommendContainer) {
    super(bindingComponent, root, rootLayout, overlayView, moveContainer, drawerLayout, firstFrame,
        secondFrame, thirdFrame, appBarLayout, firstIcon, secondIcon, thirdIcon, fourthIcon,
        fifthIcon, sixthIcon, seventhIcon, eighthIcon, leftDrawer, ninthIcon, linearLayout,
        firstRow, secondRow, firstText, secondText, thirdText, viewPager, ivBanner, ivMenu, ivNotificationClose, ivPremium, ivPremiumActive, ivTutorial, clAppNotification, flAppNotification, recommendContainer);
    // Example of the first pass: flags become 0x8 while viewModel is still null. The pass clears
    // the LiveData registration, passes false for overlayView, passes 12 for rootLayout and runs
    // the app bar binding.
    invalidateAll();
  }
}
