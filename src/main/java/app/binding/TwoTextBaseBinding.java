/*
 * Holds a ConstraintLayout and two text views for a subclass that looks them up, registering no
 * observable fields with the data binding base.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
    public static final int TEXTINDEX = 0;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    /**
     * The two TextView parameters share a type, so the subclass's argument order alone decides
     * which becomes firstText.
     */
    public TwoTextBaseBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout root,
            TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
