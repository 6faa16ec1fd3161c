package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selnevia.instagram.video.downloader.photo.view.view.ExtScrollView;
import ui.viewutil.ViewUtils2;

/**
 * Binds a layout whose root is an ExtScrollView holding ten TextViews. Four are handed to the
 * superclass and six are kept here.
 */
public final class PhotoDetailBinding extends QuadTextFlatBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_text_5, 7);
        sViewsWithIds.put(R.id.second_text_3, 8);
        sViewsWithIds.put(R.id.second_text_4, 9);
        sViewsWithIds.put(R.id.third_text_4, 10);
    }

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView actionView;

    /**
     * Starts at -1, but the invalidateAll() call at the end of the constructor overwrites it with 1.
     */
    public long dirtyFlags = -1L;

    public PhotoDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 11 is the bindings array length. It must stay above the highest index in sViewsWithIds,
        // which is 10.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private PhotoDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only indices 7 to 10 come from the id table. Each cast throws ClassCastException if the
        // layout puts another view type in that slot.
        super(bindingComponent, view, (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10]);

        ((ExtScrollView) bindings[0]).setTag(null);

        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);

        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);

        this.descriptionView = (TextView) bindings[4];
        this.descriptionView.setTag(null);

        this.footerView = (TextView) bindings[5];
        this.footerView.setTag(null);

        this.actionView = (TextView) bindings[6];
        this.actionView.setTag(null);

        setRootTag(view);
        // Runs last, once all six view fields are assigned, because executeBindings() reads every one of them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A invalidateAll() call during the view work below
        // then sets the bit again instead of being lost. The view calls themselves run outside the
        // lock.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0 is the only bit checked. The corner and clip setup runs once per invalidateAll() call, with
        // radius 8 on the title and description views only.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils2.applyCornerRadii(this.titleView, 8, null, null, null, null);
            ViewUtils2.applyOutlineClip(this.subtitleView);
            ViewUtils2.applyOutlineClip(this.priceView);
            ViewUtils2.applyCornerRadii(this.descriptionView, 8, null, null, null, null);
            ViewUtils2.applyOutlineClip(this.footerView);
            ViewUtils2.applyOutlineClip(this.actionView);
        }
    }
}
