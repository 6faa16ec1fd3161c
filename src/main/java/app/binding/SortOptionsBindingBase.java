/*
 * Holds two sort option views and two labels in final fields and inflates the sort_options layout
 * into a binding. It exposes the four views through getters under the dialog's names. Each getter
 * returns a stored field directly, with no lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import selnevia.instagram.video.downloader.photo.view.view.DownloadSortItemView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class SortOptionsBindingBase extends ViewDataBinding {

    public static final int INITIAL_STATE = 0;
    @NonNull
    public final DownloadSortItemView firstOption;
    @NonNull
    public final DownloadSortItemView secondOption;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;


    public SortOptionsBindingBase(
            DataBindingComponent component,
            View root,
            DownloadSortItemView firstOption,
            DownloadSortItemView secondOption,
            AppCompatTextView firstLabel,
            AppCompatTextView secondLabel
            ) {
        // Zero local fields are passed, so ViewDataBinding observes nothing here.
        super(component, root, 0);

        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @NonNull
    public static SortOptionsBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with attachToParent false and the default component. The cast throws
        // ClassCastException if the layout's binding is not a SortOptionsBindingBase.
        return (SortOptionsBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.sort_options, null, false, DataBindingUtil.getDefaultComponent());
    }

    // The view names the dialogs read (the generated binding's ids), on the fields that hold them.
    public DownloadSortItemView getSortSizeItem() {
        // Returns secondOption, not firstOption; SortOptionsBinding passes layoutFile into that
        // slot.
        return secondOption;
    }

    public DownloadSortItemView getSortTimeItem() {
        return firstOption;
    }

    public AppCompatTextView getTvCancel() {
        return firstLabel;
    }

    public AppCompatTextView getTvConfirm() {
        // Pairs with getTvCancel(), so the two labels map one to one onto firstLabel and
        // secondLabel.
        return secondLabel;
    }
}
