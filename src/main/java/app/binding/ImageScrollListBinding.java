/*
 * Exposes an image, a RecyclerView, an ExtScrollView and a title text for one layout. It passes 0
 * local fields, so no observable drives these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import selnevia.instagram.video.downloader.photo.view.view.ExtScrollView;

public abstract class ImageScrollListBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingCount = 0;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ExtScrollView scrollView;
    @NonNull
    public final TextView titleView;

    /**
     * Parameters arrive as image, list, scroll view and title, and each one is stored under its
     * field as received.
     */
    public ImageScrollListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ImageView imageView, RecyclerView recyclerView, ExtScrollView extScrollView, TextView textView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.scrollView = extScrollView;
        this.titleView = textView;
    }
}
