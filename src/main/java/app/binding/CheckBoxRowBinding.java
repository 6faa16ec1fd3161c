package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a check box, a root layout and two texts, with 0 passed to the superclass.
 */
public abstract class CheckBoxRowBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingCount = 0;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /** The check box under the name the delete dialog's toggle reads (the same view as checkBox). */
    @NonNull
    public final AppCompatCheckBox deleteLocalFileSwitch;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Arguments arrive as check box, layout, then the two texts. appCompatTextView fills firstText
     * and appCompatTextView2 fills secondText.
     */
    public CheckBoxRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, AppCompatCheckBox appCompatCheckBox, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(bindingComponent, view, 0);
        this.checkBox = appCompatCheckBox;
        this.deleteLocalFileSwitch = appCompatCheckBox;
        this.rootLayout = constraintLayout;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
    }

    // The view names the dialogs read (the generated binding's ids), on the fields that hold them.
    public ConstraintLayout getClDeleteFile() {
        return rootLayout;
    }

    public AppCompatTextView getTvCancel() {
        return firstText;
    }

    public AppCompatTextView getTvDelete() {
        return secondText;
    }
}
