/*
 * Abstract binding for the base_text layout that holds three TextViews passed in by a subclass
 * constructor, and inflates that layout through the default data binding component.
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

public abstract class BaseTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    static {
        DEFAULT_FLAG = 0;
    }

    public BaseTextBinding(androidx.databinding.DataBindingComponent component, View view, TextView firstText, TextView secondText, TextView thirdText) {
        // Passes 0 as the count of observable local fields, so the runtime tracks no fields for
        // this binding.
        super(component, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static BaseTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast assumes the binding mapper returns a BaseTextBinding subclass for base_text;
        // any other class would throw ClassCastException here.
        return (BaseTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
