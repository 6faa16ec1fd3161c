package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBaseBinding extends J1.l_2 {

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView itemList;

    /**
     * The LinearLayout becomes headerLayout and the RecyclerView becomes itemList. Both are stored
     * as given, so callers must pass non-null views.
     */
    public ListContainerBaseBinding(J1.f_2 dataBindingComponent, View view, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(view, 0, dataBindingComponent);

        this.headerLayout = linearLayout;
        this.itemList = recyclerView;
    }

}
