package app.toggles;

import android.view.View;

/** A pair of controls that are enabled and disabled together (see ToggleSource). */
public final class ToggleControls {
    public final View primary;
    public final View secondary;

    public ToggleControls(View primary, View secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
