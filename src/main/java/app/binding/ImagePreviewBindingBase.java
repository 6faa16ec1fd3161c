/*
 * Base binding that holds the image preview's four views as final fields for the subclass and
 * callers to read. It does no binding work itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePreviewBindingBase extends ViewDataBinding
{

    public static final int sIncludeId;

    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final FrameLayout frameLayout;
    @NonNull public final AppCompatImageView imageView;
    @NonNull public final TextView titleView;

    static
    {
        sIncludeId = 0;
    }

    public ImagePreviewBindingBase(DataBindingComponent component, View root, ConstraintLayout rootLayout, FrameLayout frameLayout, AppCompatImageView imageView, TextView titleView)
    {
        // The 0 means no observable local fields are reserved, which matches ImagePreviewBinding's
        // onFieldChange always returning false.
        super( component, root, 0 );
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }

}
