/*
 * Holds a single ComposeView from the compose_host layout. It inflates that layout through the
 * data binding runtime and returns the result typed as this base class.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class ComposeHostBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final ComposeView composeView;

    public ComposeHostBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ComposeView composeView) {
        super(dataBindingComponent, view, 0);

        this.composeView = composeView;
    }

    /**
     * The cast holds only if the binding created for R.layout.compose_host is this class or a
     * subclass. With attachToRoot true, root must be non-null for LayoutInflater to attach the
     * view.
     */
    @NonNull
    public static ComposeHostBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ComposeHostBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.compose_host, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
