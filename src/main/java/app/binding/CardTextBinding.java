/*
 * Holds the card_text views for a subclass that looks them up and hands them over in a fixed
 * order. The constructor only stores the references and passes 0 observable fields to
 * ViewDataBinding. It binds no expression and does no work of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of CardTextImpl (layout card_text): a layout, an image, a linear layout and ten texts, stored as given in the
 * order CardTextImpl passes them.
 */
public abstract class CardTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * textView0 to textView9 all share the TextView type. If two of them are swapped in a call, the
   * code still compiles but each field then holds the other view.
   */
  protected CardTextBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout,
      TextView textView0, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9) {
    // 0 observable fields means no field change ever triggers a rebind from this base.
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }
}
