/*
 * Abstract binding for the base_triple_text layout that holds three TextViews a subclass hands in,
 * and offers inflate() to build one from that layout with the default data binding component.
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

public abstract class BaseTripleTextBinding extends androidx.databinding.ViewDataBinding {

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

    public BaseTripleTextBinding(androidx.databinding.DataBindingComponent component, View view, TextView firstText, TextView secondText, TextView thirdText) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(component, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static BaseTripleTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go straight to the inflater; the cast throws ClassCastException if
        // the mapper returns a class that is not a BaseTripleTextBinding.
        return (BaseTripleTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_triple_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
