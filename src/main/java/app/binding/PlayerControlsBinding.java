/*
 * Concrete binding for the player controls layout. The constructor walks the inflated view tree
 * with mapBindings and VIEW_IDS, casts 27 of the 36 slots into the base constructor's arguments
 * and type-checks eight more. It then clears the root's tag, records itself on the root view and
 * calls invalidateAll(), so each new instance starts with pending bindings. executeBindings() only
 * clears the dirty flag, and onFieldChange() never reports a change.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;
import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;
import selnevia.instagram.video.downloader.photo.view.view.MaxHeightNestedScrollView;
import selnevia.instagram.video.downloader.photo.view.view.RingProgressBar;

public final class PlayerControlsBinding extends PlayerControlsBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    /**
     * The constructor sets this to -1, with all bits set, and invalidateAll() sets it to 1 at the end. Any
     * nonzero value keeps hasPendingBindings() true until executeBindings() clears it.
     */
    public long dirtyFlags;

    /**
     * Resets the flag under the lock without updating any view, so hasPendingBindings() turns
     * false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Sets the flag under the lock, then calls requestRebind() after releasing it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock, so a concurrent invalidateAll() or executeBindings() is
     * seen in full.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    /**
     * No observed fields exist, so there is never a change to report.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        // Assigns 35 layout ids to slots 1 to 35; slot 0 is left for the root ConstraintLayout
        // read in the constructor. For example, R.id.animation_view is slot 6, which becomes
        // animationView and animAvatar.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.action_bar_2, 1);
        VIEW_IDS.put(R.id.share_count_text, 2);
        VIEW_IDS.put(R.id.bound_view3, 3);
        VIEW_IDS.put(R.id.bound_view4, 4);
        VIEW_IDS.put(R.id.iv_cancel, 5);
        VIEW_IDS.put(R.id.animation_view, 6);
        VIEW_IDS.put(R.id.date_text, 7);
        VIEW_IDS.put(R.id.description_scroll, 8);
        VIEW_IDS.put(R.id.second_text_view, 9);
        VIEW_IDS.put(R.id.bound_view10, 10);
        VIEW_IDS.put(R.id.center_panel, 11);
        VIEW_IDS.put(R.id.bound_view12, 12);
        VIEW_IDS.put(R.id.views_text, 13);
        VIEW_IDS.put(R.id.title_text_4, 14);
        VIEW_IDS.put(R.id.right_panel, 15);
        VIEW_IDS.put(R.id.seek_bar, 16);
        VIEW_IDS.put(R.id.bound_view6, 17);
        VIEW_IDS.put(R.id.total_time_text, 18);
        VIEW_IDS.put(R.id.current_time_text, 19);
        VIEW_IDS.put(R.id.thumbnail_image_2, 20);
        VIEW_IDS.put(R.id.video_container, 21);
        VIEW_IDS.put(R.id.iv_pic, 22);
        VIEW_IDS.put(R.id.iv_profile, 23);
        VIEW_IDS.put(R.id.share_button, 24);
        VIEW_IDS.put(R.id.prev_button, 25);
        VIEW_IDS.put(R.id.download_button, 26);
        VIEW_IDS.put(R.id.close_button, 27);
        VIEW_IDS.put(R.id.progress_bar, 28);
        VIEW_IDS.put(R.id.bottom_panel, 29);
        VIEW_IDS.put(R.id.bound_view30, 30);
        VIEW_IDS.put(R.id.bound_view31, 31);
        VIEW_IDS.put(R.id.left_panel, 32);
        VIEW_IDS.put(R.id.likes_text, 33);
        VIEW_IDS.put(R.id.bound_view34, 34);
        VIEW_IDS.put(R.id.forward_button, 35);
    }

    /**
     * The 36 slots cover index 0 plus slots 1 to 35 from VIEW_IDS.
     */
    public PlayerControlsBinding(@Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 36, null, VIEW_IDS));
    }

    /**
     * A slot whose view is not the cast type throws a ClassCastException here. For example, slot
     * 29 (bottom_panel) becomes the fifth argument, held as bottomPanel, clWallPaperTips and
     * wallpaperTip, and slot 26 (download_button) becomes downloadButton and rlDownloadBtn.
     */
    private PlayerControlsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (LottieAnimationView) objArr[6], (ConstraintLayout) objArr[32], (ConstraintLayout) objArr[11], (ConstraintLayout) objArr[15], (ConstraintLayout) objArr[29], (FrameLayout) objArr[21], (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[27], (ImageView) objArr[20], (AppCompatImageView) objArr[22], (AppCompatImageView) objArr[24], (AppCompatImageView) objArr[35], (AppCompatImageView) objArr[23], (AppCompatImageView) objArr[25], (LinearLayout) objArr[1], (RingProgressBar) objArr[28], (DownloadButton) objArr[26], (MaxHeightNestedScrollView) objArr[8], (MyTimeBar) objArr[16], (TextView) objArr[14], (AppCompatTextView) objArr[9], (TextView) objArr[19], (TextView) objArr[2], (TextView) objArr[33], (TextView) objArr[18], (TextView) objArr[13], (AppCompatTextView) objArr[7]);
        dirtyFlags = -1L;
        // Bound views without a field of their own are still type-checked.
        ConstraintLayout boundView10 = (ConstraintLayout) objArr[10];
        ConstraintLayout boundView3 = (ConstraintLayout) objArr[3];
        ConstraintLayout boundView4 = (ConstraintLayout) objArr[4];
        ImageView boundView34 = (ImageView) objArr[34];
        AppCompatImageView boundView12 = (AppCompatImageView) objArr[12];
        ImageView boundView31 = (ImageView) objArr[31];
        LinearLayout boundView17 = (LinearLayout) objArr[17];
        TextView boundView30 = (TextView) objArr[30];
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Records this binding on the root view so the runtime can look it up from that view.
        setRootTag(view);
        // This runs last, after the fields and the root are set up, so dirtyFlags ends at 1 and
        // hasPendingBindings() reports true.
        invalidateAll();
    }

}
