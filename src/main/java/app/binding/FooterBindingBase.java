/*
 * Abstract binding base for the footer layout that keeps five views handed in by a subclass, in
 * constructor parameter order; inflate() builds the concrete binding for R.layout.footer with the
 * default data binding component.
 */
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

public abstract class FooterBindingBase extends androidx.databinding.ViewDataBinding {
    public FooterBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, View cardBottom, View cardTop, View background, TextView cardStart, AppCompatTextView cardEnd) {
        // Zero local fields: no observable object is tracked by this binding.
        super(bindingComponent, root, 0);
        this.cardBottom = cardBottom;
        this.cardTop = cardTop;
        this.background = background;
        this.cardStart = cardStart;
        this.cardEnd = cardEnd;
    }

    @NonNull
    public final View cardBottom;
    @NonNull
    public final View cardTop;
    @NonNull
    public final View background;
    @NonNull
    public final TextView cardStart;
    @NonNull
    public final AppCompatTextView cardEnd;

    public static final int LAYOUT_INDEX = 0;

    @NonNull
    public static FooterBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the binding registered for R.layout.footer extends this class;
        // otherwise it throws ClassCastException.
        return (FooterBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
