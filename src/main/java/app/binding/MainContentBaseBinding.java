package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base of the personal page's binding as its click and progress handlers see it: the pager of
 * the user's tabs, and the row showing the progress of a batch download with its count text.
 */
public abstract class MainContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 pager;
    /** The batch download progress row, shown while more than one item is saved. */
    @NonNull
    public final View firstLayout;
    /** The progress count ("2/5") of that row. */
    @NonNull
    public final TextView fifthText;

    protected MainContentBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount,
            @NonNull ViewPager2 pager, @NonNull View firstLayout, @NonNull TextView fifthText) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.firstLayout = firstLayout;
        this.fifthText = fifthText;
    }
}
