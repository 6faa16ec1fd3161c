/*
 * Holds the one TextView of the single_text_alt_base layout and offers an inflate helper that
 * builds the binding for that layout with the default binding component.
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

public abstract class SingleTextAltBaseBinding extends ViewDataBinding {
    public static final int TEXTINDEX = 0;
    @NonNull
    public final TextView textView;
    public SingleTextAltBaseBinding(DataBindingComponent _bindingComponent, View _root, TextView view) {
        super(_bindingComponent, _root, 0);
        this.textView = view;
    }

    @NonNull
    public static SingleTextAltBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root. The cast expects the
        // layout's registered binding to extend this type.
        return (SingleTextAltBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.single_text_alt_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
