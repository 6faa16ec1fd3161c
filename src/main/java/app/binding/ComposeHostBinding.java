package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * This class has no VIEW_IDS table, and the ComposeView arrives already found. dirtyFlags stays 0
 * until invalidateAll() sets it to 1, so hasPendingBindings() returns false until then.
 */
public final class ComposeHostBinding extends ComposeHostBaseBinding {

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

    public ComposeHostBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ComposeView composeView) {
        super(dataBindingComponent, view, composeView);
    }

}
