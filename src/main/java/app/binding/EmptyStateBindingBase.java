/*
 * Holds the empty-state views in final fields and inflates the empty_state layout into a binding.
 * It also exposes the caption under a second getter name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class EmptyStateBindingBase extends ViewDataBinding {

    public static final int INITIAL_STATE = 0;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView thumbnailView;
    @NonNull
    public final AppCompatTextView captionText;


    public EmptyStateBindingBase(
            DataBindingComponent component,
            View root,
            View dividerView,
            AppCompatImageView thumbnailView,
            AppCompatTextView captionText
            ) {
        // The zero local field count means no observable fields are tracked.
        super(component, root, 0);

        this.dividerView = dividerView;
        this.thumbnailView = thumbnailView;
        this.captionText = captionText;
    }

    @NonNull
    public static EmptyStateBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false, through the default component. The
        // cast throws ClassCastException unless the layout's binding extends this class.
        return (EmptyStateBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.empty_state, null, false, DataBindingUtil.getDefaultComponent());
    }

    // The view names the dialogs read (the generated binding's ids), on the fields that hold them.
    public AppCompatTextView getTvTitle() {
        // Returns the captionText reference itself, so text set through either name shows in the
        // same view.
        return captionText;
    }
}
