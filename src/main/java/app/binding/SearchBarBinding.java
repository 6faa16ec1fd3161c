package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Every view comes from one ten-slot bindings array, and the casts in the private constructor fix
 * which slot holds which view type.
 */
public final class SearchBarBinding extends InputBarBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        // Slots 3 to 9 are found by view id. Slots 0 to 2 are not listed. Each slot number here
        // must match a cast in the constructor.
        sViewsWithIds.put(R.id.mic_button, 3);
        sViewsWithIds.put(R.id.image_icon, 4);
        sViewsWithIds.put(R.id.input_field, 5);
        sViewsWithIds.put(R.id.emoji_button, 6);
        sViewsWithIds.put(R.id.send_button, 7);
        sViewsWithIds.put(R.id.box_call, 8);
        sViewsWithIds.put(R.id.box_archive_icon, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. invalidateAll() at the end of the constructor narrows it to bit 0.
     */
    public long mDirtyFlags = -1L;

    public SearchBarBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Ten is the array length; the casts below read indexes 0 to 9.
        this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private SearchBarBinding(

            DataBindingComponent component,
            
            View root,

            Object[] bindings
    ) {
        super(component, root,
                (TextView) bindings[2],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[8],
                (AppCompatEditText) bindings[5],
                (ImageView) bindings[7],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[3],
                (TextView) bindings[1]);

        // Tags are cleared only on the three views read from slots 0 to 2, after the super call
        // has stored the fields.
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        // These run last, once every field is assigned. invalidateAll() then marks bit 0, so the first executeBindings()
        // applies the radii.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Read and clear happen together under the lock, so a invalidateAll() on another thread is either
        // handled in this pass or left set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // Bit 0 is set only by invalidateAll(), so these radii are reapplied once per invalidateAll() call, not on
            // every executeBindings().
            ui.viewutil.ViewUtils2.applyCornerRadii(
                    this.titleText,
                    12,
                    null,
                    null,
                    null,
                    null);
            ui.viewutil.ViewUtils2.applyCornerRadii(
                    this.rootLayout,
                    null,
                    24,
                    24,
                    null,
                    null);
            ui.viewutil.ViewUtils2.applyCornerRadii(
                    this.hintText,
                    32,
                    null,
                    null,
                    null,
                    null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
