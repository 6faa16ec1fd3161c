/*
 * Holds four texts for the quad_text_row layout. Its inflate() always builds a detached view,
 * passing a null parent and false, so the caller must add the root to a hierarchy itself. The
 * getters expose the texts as cancel, content, OK and title.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class QuadTextRowBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingCount = 0;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Fields are set first to fourth in argument order, and 0 local fields means nothing is
     * observed.
     */
    public QuadTextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(bindingComponent, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @NonNull
    public static QuadTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater does not apply the layout root's own layout parameters.
        return (QuadTextRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.quad_text_row, null, false, DataBindingUtil.getDefaultComponent());
    }

    // The names the dialogs read (ids sorted as the generated fields are: tvCancel, tvContent,
    // tvOK, tvTitle).
    public TextView getTvCancel() {
        return firstText;
    }

    public TextView getTvContent() {
        return secondText;
    }

    public TextView getTvOK() {
        return thirdText;
    }

    public TextView getTvTitle() {
        return fourthText;
    }
}
