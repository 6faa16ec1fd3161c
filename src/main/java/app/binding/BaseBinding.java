/*
 * Abstract ViewDataBinding base that reorders its view, fieldId and component arguments for the
 * superclass constructor.
 */
package app.binding;

import android.view.View;

public abstract class BaseBinding extends androidx.databinding.ViewDataBinding {

    public BaseBinding(View view, int fieldId, Object component) {
        super(component, view, fieldId);
    }
}
