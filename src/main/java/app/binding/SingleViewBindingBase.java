/*
 * Base for the single_view layout's bindings: it stores one view as the final field divider and
 * offers a static inflate. DownloadGridItemBinding extends it and supplies that view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class SingleViewBindingBase extends ViewDataBinding
{

    public static final int sIncludeId;

    @NonNull public final View divider;

    static
    {
        sIncludeId = 0;
    }

    public SingleViewBindingBase(DataBindingComponent component, View root, View divider)
    {
        // The 0 means no observable local fields, so nothing in this layout is watched for
        // changes.
        super( component, root, 0 );
        this.divider = divider;
    }

    @NonNull
    public static SingleViewBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        // Inflates R.layout.single_view with the default component. The cast throws
        // ClassCastException if that layout yields a binding that does not extend this class.
        return (SingleViewBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.single_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
