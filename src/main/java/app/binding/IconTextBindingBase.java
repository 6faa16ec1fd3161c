package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import J1.f_2;
import J1.l_2;

public abstract class IconTextBindingBase extends l_2 {

    public static final int INITIAL_STATE = 0;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView labelText;


    public IconTextBindingBase(
            f_2 component,
            View root,
            AppCompatImageView iconView,
            TextView labelText
            ) {
        super(root, 0, component);

        this.iconView = iconView;
        this.labelText = labelText;
    }
}
