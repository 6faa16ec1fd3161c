/*
 * Holds three labels and three dividers of a small options layout, each set once by the
 * constructor, and adds a static inflate() for R.layout.abstract_labels. The getters at the end
 * return the labels in order: getTvCancel the first, getTvReportUs the second and getTvRetry the
 * third.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class AbstractLabelsBinding extends ViewDataBinding {
  public static final int STATE_NONE = 0;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  public AbstractLabelsBinding(DataBindingComponent _bindingComponent, View _root,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, View firstDivider,
      View secondDivider, View thirdDivider) {
    // Passing 0 observables means no field of this binding is watched for changes.
    super(_bindingComponent, _root, 0);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @NonNull
  public static AbstractLabelsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The cast succeeds only when the layout's binding class extends this one;
    // DataBindingUtil.getDefaultComponent() supplies whatever default component has been set,
    // which may be null.
    return (AbstractLabelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.abstract_labels, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    // The view names the dialogs read (the generated binding's ids), on the fields that hold them.
    public TextView getTvCancel() {
        return firstLabel;
    }

    public TextView getTvReportUs() {
        return secondLabel;
    }

    public TextView getTvRetry() {
        return thirdLabel;
    }
}
