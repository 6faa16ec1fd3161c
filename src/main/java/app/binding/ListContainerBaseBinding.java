/*
 * Stores a header LinearLayout and a RecyclerView for a subclass that manages the binding state;
 * the constructor takes the header first, then the list.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView itemList;

    public ListContainerBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(dataBindingComponent, view, 0);

        this.headerLayout = linearLayout;
        this.itemList = recyclerView;
    }

}
