package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import J1.f_2;
import J1.l_2;

/**
 * Both views are TextViews, so primaryText and secondaryText are set by argument position alone,
 * and swapping them still compiles.
 */
public abstract class DualTextBindingBase extends l_2 {

    public static final int INITIAL_STATE = 0;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;


    public DualTextBindingBase(
            f_2 component,
            View root,
            TextView primaryText,
            TextView secondaryText
            ) {
        super(root, 0, component);

        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
