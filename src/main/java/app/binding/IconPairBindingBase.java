/*
 * Base for the icon_pair layout's bindings: it keeps the left icon, the right icon and their
 * LinearLayout as final fields and offers a static inflate. IconPairBinding adds the rebind logic
 * on top.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class IconPairBindingBase extends ViewDataBinding
{

    public static final int sIncludeId;

    @NonNull public final ImageView leftIcon;
    @NonNull public final ImageView rightIcon;
    @NonNull public final LinearLayout container;

    static
    {
        sIncludeId = 0;
    }

    public IconPairBindingBase(DataBindingComponent component, View root, ImageView leftIcon, ImageView rightIcon, LinearLayout container)
    {
        // The 0 means no observable local fields, so nothing in this layout is tracked for
        // changes.
        super( component, root, 0 );
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
    }

    @NonNull
    public static IconPairBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        // inflateInternal builds the binding for R.layout.icon_pair with the default component.
        // The cast assumes that layout yields a subclass of this type and throws
        // ClassCastException otherwise.
        return (IconPairBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.icon_pair, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
