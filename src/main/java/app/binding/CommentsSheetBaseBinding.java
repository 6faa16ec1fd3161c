/*
 * Holds the views of a comments sheet layout as final fields: an avatar image, a header row, two
 * RecyclerViews, a scroll container and an empty-state text. A subclass supplies the views through
 * the constructor and handles the binding lifecycle; this class only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import selnevia.instagram.video.downloader.photo.view.view.ExtScrollView;

public abstract class CommentsSheetBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RecyclerView commentsList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView repliesList;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ExtScrollView scrollContainer;

    /**
     * The parameter order differs from the field order, so callers must pass views in this
     * constructor's order. The two RecyclerViews are told apart only by position: the first
     * becomes commentsList and the second repliesList.
     */
    public CommentsSheetBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, ExtScrollView extScrollView, TextView textView) {
        super(dataBindingComponent, view, 0);

        this.avatarImage = imageView;
        this.headerLayout = linearLayout;
        this.commentsList = recyclerView;
        this.repliesList = recyclerView2;
        this.scrollContainer = extScrollView;
        this.emptyText = textView;
    }

}
