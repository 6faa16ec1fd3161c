package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

/**
 * Arguments are stored as given, with no null check. The first three are plain View, so reordering
 * them still compiles and swaps the fields.
 */
public abstract class FooterBindingBase extends androidx.databinding.ViewDataBinding {
    public FooterBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, View separatorStart, View separatorEnd, View background, TextView label, AppCompatTextView actionText) {
        super(bindingComponent, root, 0);
        this.separatorStart = separatorStart;
        this.separatorEnd = separatorEnd;
        this.background = background;
        this.label = label;
        this.actionText = actionText;
    }

    @NonNull
    public final View separatorStart;
    @NonNull
    public final View separatorEnd;
    @NonNull
    public final View background;
    @NonNull
    public final TextView label;
    @NonNull
    public final AppCompatTextView actionText;

    public static final int LAYOUT_INDEX = 0;

    @NonNull
    public static FooterBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FooterBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
