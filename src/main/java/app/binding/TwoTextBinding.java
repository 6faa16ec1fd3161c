/*
 * Abstract binding base for the two_text layout holding two text views that getters also return
 * under other names; inflate() builds the concrete binding for the layout with the default
 * component.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int LAYOUT_INDEX = 0;

    /**
     * The two AppCompatTextView parameters share a type, so swapping them compiles but exchanges
     * what getMessageText() and getTvOK() return.
     */
    public TwoTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatTextView firstText, AppCompatTextView secondText) {
        // 0 local fields: nothing is observed.
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Throws ClassCastException if the binding registered for R.layout.two_text is not a
        // subclass of this class.
        return (TwoTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.two_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // The view names the dialogs read (the generated binding's ids), on the fields that hold them.
    public AppCompatTextView getMessageText() {
        return firstText;
    }

    public AppCompatTextView getTvOK() {
        return secondText;
    }
}
