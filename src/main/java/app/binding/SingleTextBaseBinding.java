package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import databinding.BaseDataBinding;
import databinding.BindingComponent;

/**
 * Base for a one-TextView layout; it passes 0 observed fields, matching a subclass that ignores
 * every field change.
 */
public abstract class SingleTextBaseBinding extends BaseDataBinding {
    public static final int TEXTINDEX = 0;
    @NonNull
    public final TextView textView;
    public SingleTextBaseBinding(BindingComponent _bindingComponent, View _root, TextView view) {
        super(_root, 0, _bindingComponent);
        this.textView = view;
    }
}
