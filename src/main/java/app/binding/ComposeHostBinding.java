package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * This class has no VIEW_IDS table, and the ComposeView arrives already found. dirtyFlags stays 0
 * until y() sets it to 1, so v() returns false until then.
 */
public final class ComposeHostBinding extends ComposeHostBaseBinding {

    public long dirtyFlags;

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void y() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        D();
    }

    @Override
    public final boolean v() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final boolean B(int i, int i2, Object obj) {
        return false;
    }

    public ComposeHostBinding(J1.f_2 dataBindingComponent, View view, ComposeView composeView) {
        super(dataBindingComponent, view, composeView);
    }

}
