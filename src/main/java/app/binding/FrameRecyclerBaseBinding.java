/*
 * Holds references to five views of a frame-with-list layout for subclasses that supply them. The
 * image view and the text view are also stored a second time under other field names, so code
 * using either name reaches the same view object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

public abstract class FrameRecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RtlCompatImageView imageView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;

    // The same views under the names the help screen reads.
    @NonNull
    public final RtlCompatImageView ivBack; // imageView
    @NonNull
    public final TextView tvContactUs; // emptyText
    public FrameRecyclerBaseBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frameLayout,
            RtlCompatImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView,
            TextView emptyText) {
        // Zero observable local fields are registered with the data binding base, so nothing here
        // is watched for changes.
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        // The aliases are assigned from the same parameters, so a change made through ivBack is
        // seen through imageView as well.
        this.ivBack = imageView;
        this.tvContactUs = emptyText;
    }
}
