/*
 * Concrete binding for a form with two text inputs, a button and a progress bar that binds no
 * expressions: the five-slot mapped array supplies those views to AbstractInputBinding and the
 * root FrameLayout to this class, and the dirty flag only tracks whether a pass is pending.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

public final class LoginFormBinding extends AbstractInputBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from these ids; slot 0, the root, is found through its binding tag.
        sViewsWithIds.put(R.id.input_one, 1);
        sViewsWithIds.put(R.id.input_two, 2);
        sViewsWithIds.put(R.id.submit_button, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    public LoginFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LoginFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass parameter order, not id order: the button from slot 3 comes
        // first, then slots 1, 2 and 4.
        super(bindingComponent, root, (Button) bindings[3], (EditText) bindings[1], (EditText) bindings[2], (ContentLoadingProgressBar) bindings[4]);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        
        // Tags the root with this binding so the library can look the binding up from the view.
        setRootTag(root);
        // The field initializer runs before this body, so invalidateAll() replaces the initial -1 with the
        // single bit 0x1.
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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
        // With nothing to bind, a pass only resets the flag, after which hasPendingBindings()
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @NonNull
    public final FrameLayout rootFrame;

}
