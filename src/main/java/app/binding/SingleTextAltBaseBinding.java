package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import databinding.BaseDataBinding;
import databinding.BindingComponent;

/**
 * One TextView with 0 observed fields, matching a subclass whose onFieldChange ignores every
 * change.
 */
public abstract class SingleTextAltBaseBinding extends BaseDataBinding {
    public static final int TEXTINDEX = 0;
    @NonNull
    public final TextView textView;
    public SingleTextAltBaseBinding(BindingComponent _bindingComponent, View _root, TextView view) {
        super(_root, 0, _bindingComponent);
        this.textView = view;
    }
}
