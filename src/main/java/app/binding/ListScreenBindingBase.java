/*
 * Abstract binding base for a list screen that stores five views, each under two public names: the
 * constructor assigns every argument to its primary field and again to an alias, so either name
 * reaches the same view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * The five arguments must come in this order; the two TextViews can be swapped without a
     * compile error.
     */
    public ListScreenBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatImageView backButton, RelativeLayout toolbar, RecyclerView list, TextView title, TextView emptyText) {
        // 0 local fields: nothing is observed.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.list = list;
        this.title = title;
        this.emptyText = emptyText;
        // Note the pairing further down: title is aliased as tvSave and emptyText as tvTitle.
        this.ivBack = backButton;
        this.titleBar = toolbar;
        this.recyclerView = list;
        this.tvSave = title;
        this.tvTitle = emptyText;
    }

    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView emptyText;

    // The same views under the names the language screen reads.
    @NonNull
    public final AppCompatImageView ivBack; // backButton
    @NonNull
    public final RelativeLayout titleBar; // toolbar
    @NonNull
    public final RecyclerView recyclerView; // list
    @NonNull
    public final TextView tvSave; // title
    @NonNull
    public final TextView tvTitle; // emptyText

}
