/*
 * Holds the one TextView of the single_text_base layout and offers an inflate helper for it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class SingleTextBaseBinding extends ViewDataBinding {
    public static final int TEXTINDEX = 0;
    @NonNull
    public final TextView textView;
    public SingleTextBaseBinding(DataBindingComponent _bindingComponent, View _root, TextView view) {
        super(_bindingComponent, _root, 0);
        this.textView = view;
    }

    @NonNull
    public static SingleTextBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // to a container itself, and no parent layout params are applied.
        return (SingleTextBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.single_text_base, null, false, DataBindingUtil.getDefaultComponent());
    }
}
