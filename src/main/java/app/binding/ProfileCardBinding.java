/*
 * Binds a profile card layout with two images, an action layout, a Lottie animation and five text
 * views, and has no variables. Its state is mDirtyFlags: invalidateAll() sets it to 1 and requests
 * a rebind, and executeBindings() returns it to 0 without updating views. hasPendingBindings() is
 * true only between those two calls, and every read and write of the word holds the instance lock.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;

public final class ProfileCardBinding extends ProfileCardBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        // Twelve ids take indexes 1 through 12. end_icon takes 3 here but 5 in ListItemBinding,
        // because each class keeps its own map.
        sViewsWithIds.put(R.id.action_text_3, 1);
        sViewsWithIds.put(R.id.container_3, 2);
        sViewsWithIds.put(R.id.end_icon, 3);
        sViewsWithIds.put(R.id.sparse_view_view4, 4);
        sViewsWithIds.put(R.id.sparse_view_view5, 5);
        sViewsWithIds.put(R.id.icon_view, 6);
        sViewsWithIds.put(R.id.second_text, 7);
        sViewsWithIds.put(R.id.first_text, 8);
        sViewsWithIds.put(R.id.third_text, 9);
        sViewsWithIds.put(R.id.animation, 10);
        sViewsWithIds.put(R.id.fourth_text, 11);
        sViewsWithIds.put(R.id.fifth_text, 12);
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
        // The nine views reach the base in order, so nameText becomes the base's nameText and,
        // through its alias, also tvClaim.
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the base observes no fields.
        return false;
    }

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
        // Requested after the lock is released.
        requestRebind();
    }
}
