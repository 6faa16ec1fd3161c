/*
 * Holds seven views of a screen built around a RecyclerView list, with a back button, a title, a
 * subtitle and a divider inside a frame, each stored as given in a final field. It passes 0
 * observed fields to ViewDataBinding, so any rebinding logic belongs to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFrameBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  static {
    DEFAULT_VALUE = 0;
  }

  public RecyclerFrameBaseBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout frameContainer, ConstraintLayout rootLayout,
      AppCompatImageView backButton, RecyclerView recyclerList, TextView titleText,
      AppCompatTextView subtitleText, View divider) {
    // With no observed fields, changes to data objects never reach this binding through
    // onFieldChange.
    super(_bindingComponent, _root, 0);
    this.frameContainer = frameContainer;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }
}
