/*
 * Holds the four texts of the quad_text layout and offers inflate() to create one. The four
 * getters give dialog names to the same fields: cancel is the first text, confirm the second,
 * content the third and title the fourth. So a caller using a getter and one using the field reach
 * one view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

/**
 * Holds four text views and passes 0 as the superclass count. QuadTextImpl's onFieldChange ignores every field
 * change.
 */
public abstract class QuadTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingCount = 0;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Text arguments are stored first to fourth in order, unlike the declaration order of first,
     * fourth, second, third.
     */
    public QuadTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(bindingComponent, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @NonNull
    public static QuadTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflated binding is cast to this type, so the layout must map to a subclass of it.
        return (QuadTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.quad_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // The view names the dialogs read (the generated binding's ids), on the fields that hold them.
    public TextView getTvCancel() {
        return firstText;
    }

    public TextView getTvConfirm() {
        return secondText;
    }

    public TextView getTvContent() {
        return thirdText;
    }

    public TextView getTvTitle() {
        return fourthText;
    }
}
