/*
 * Holds a root constraint layout, a RecyclerView, an ExtScrollView and a title, plus the ViewState
 * the subclass observes. It passes 1 as the local field count, giving one observable slot, which
 * ScrollListImpl uses for the state's visibility.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import selnevia.instagram.video.downloader.photo.view.view.ExtScrollView;
import viewmodel.ViewState;

public abstract class ScrollListBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingCount = 0;

    /**
     * Read by the subclass on each rebind, and set through setViewState so that a rebind follows.
     */
    public ViewState viewState;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ExtScrollView scrollView;

    @NonNull
    public final TextView titleView;

    public abstract void setViewState(@Nullable ViewState viewState);

    public ScrollListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, ExtScrollView extScrollView, TextView textView) {
        super(bindingComponent, view, 1);
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.scrollView = extScrollView;
        this.titleView = textView;
    }
}
