package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import J1.f_2;
import J1.l_2;

public abstract class EmptyStateBindingBase extends l_2 {

    public static final int INITIAL_STATE = 0;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView thumbnailView;
    @NonNull
    public final AppCompatTextView captionText;


    public EmptyStateBindingBase(
            f_2 component,
            View root,
            View dividerView,
            AppCompatImageView thumbnailView,
            AppCompatTextView captionText
            ) {
        super(root, 0, component);

        this.dividerView = dividerView;
        this.thumbnailView = thumbnailView;
        this.captionText = captionText;
    }
}
