package app.binding;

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

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        // Each id maps to a slot in objArr. For example, the id put with 5 is read back as
        // objArr[5] and becomes playButton. Slots belong to this layout: the same id is slot 2 in
        // MediaControlBinding. Keys must be distinct, since a second put with the same key
        // replaces its slot.
        VIEW_IDS.put(2131362480, 1);
        VIEW_IDS.put(2131363173, 2);
        VIEW_IDS.put(2131362062, 3);
        VIEW_IDS.put(2131362074, 4);
        VIEW_IDS.put(2131362342, 5);
        VIEW_IDS.put(2131361931, 6);
        VIEW_IDS.put(2131363283, 7);
        VIEW_IDS.put(2131362923, 8);
        VIEW_IDS.put(2131363140, 9);
        VIEW_IDS.put(2131362058, 10);
        VIEW_IDS.put(2131362066, 11);
        VIEW_IDS.put(2131362422, 12);
        VIEW_IDS.put(2131363256, 13);
        VIEW_IDS.put(2131363106, 14);
        VIEW_IDS.put(2131362076, 15);
        VIEW_IDS.put(2131363077, 16);
        VIEW_IDS.put(2131362500, 17);
        VIEW_IDS.put(2131363220, 18);
        VIEW_IDS.put(2131363148, 19);
        VIEW_IDS.put(2131362379, 20);
        VIEW_IDS.put(2131362232, 21);
        VIEW_IDS.put(2131362386, 22);
        VIEW_IDS.put(2131362420, 23);
        VIEW_IDS.put(2131362387, 24);
        VIEW_IDS.put(2131362436, 25);
        VIEW_IDS.put(2131362895, 26);
        VIEW_IDS.put(2131362363, 27);
        VIEW_IDS.put(2131362859, 28);
        VIEW_IDS.put(2131362079, 29);
        VIEW_IDS.put(2131363291, 30);
        VIEW_IDS.put(2131362437, 31);
        VIEW_IDS.put(2131362052, 32);
        VIEW_IDS.put(2131363190, 33);
        VIEW_IDS.put(2131362385, 34);
        VIEW_IDS.put(2131362401, 35);
    }

    public PlayerControlsBinding(@Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 36 is one above the highest slot here, 35. The constructor reads objArr[0] through
        // objArr[35], so adding a slot means raising this count too.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 36, null, VIEW_IDS));
    }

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
        setRootTag(view);
        // This runs last, after the fields and the root are set up, so dirtyFlags ends at 1 and
        // hasPendingBindings() reports true.
        invalidateAll();
    }

}
