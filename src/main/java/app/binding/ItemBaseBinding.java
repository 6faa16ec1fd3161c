package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of LayoutTextBinding (layout item_base, the subscription screen): its bar and four texts, stored as given
 * in the order LayoutTextBinding passes them (field names sorted, as the generator orders them).
 */
public abstract class ItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCancelSubscription;

  @NonNull
  public final TextView tvRedeemCode;

  @NonNull
  public final TextView tvRestoreSubscription;

  @NonNull
  public final TextView tvTitle;

  protected ItemBaseBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout toolbar, TextView tvCancelSubscription, TextView tvRedeemCode,
      TextView tvRestoreSubscription, TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.tvCancelSubscription = tvCancelSubscription;
    this.tvRedeemCode = tvRedeemCode;
    this.tvRestoreSubscription = tvRestoreSubscription;
    this.tvTitle = tvTitle;
  }
}
