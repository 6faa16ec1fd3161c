/*
 * Mutable holder pairing a floating action button with an animating flag and a visibility counter,
 * which start at false and 0.
 */
package app.ui.fab;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabState {
    @NonNull
    public final View view;
    public boolean animating = false;
    public int visibilityCount = 0;

    public FabState(FloatingActionButton fab) {
        view = fab;
    }
}
