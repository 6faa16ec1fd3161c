package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;

/**
 * Passes nine views to the base class in the same order the base constructor declares them.
 */
public final class ProfileCardBinding extends ProfileCardBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        // Maps twelve view ids to slots 1 to 12, more slots than the nine views the constructor
        // takes. Slot 0 is not listed.
        sViewsWithIds.put(2131363121, 1);
        sViewsWithIds.put(2131362376, 2);
        sViewsWithIds.put(2131362374, 3);
        sViewsWithIds.put(2131363238, 4);
        sViewsWithIds.put(2131363124, 5);
        sViewsWithIds.put(2131362102, 6);
        sViewsWithIds.put(2131362470, 7);
        sViewsWithIds.put(2131362415, 8);
        sViewsWithIds.put(2131362842, 9);
        sViewsWithIds.put(2131362411, 10);
        sViewsWithIds.put(2131363119, 11);
        sViewsWithIds.put(2131363228, 12);
    }

    /**
     * Zero after construction; only invalidateAll() sets it.
     */
    public long mDirtyFlags;

    public ProfileCardBinding(

            DataBindingComponent component,
            
            View root,
            ImageView avatarImage,
            ImageView badgeImage,
            LinearLayout actionLayout,
            LottieAnimationView animationView,
            TextView nameText,
            TextView followersText,
            TextView followingText,
            TextView postsText,
            TextView bioText
    ) {
        super(component, root,
                avatarImage,
                badgeImage,
                actionLayout,
                animationView,
                nameText,
                followersText,
                followingText,
                postsText,
                bioText);
    }

    /**
     * Returns false for every field id.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock; no view reads them.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Overwrites pending bits with bit 0, then calls requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
