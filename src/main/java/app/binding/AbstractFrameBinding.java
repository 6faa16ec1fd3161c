package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import J1.f_2;
import J1.l_2;

public abstract class AbstractFrameBinding extends l_2 {
  public static final int STATE_NONE = 0;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  public AbstractFrameBinding(f_2 _bindingComponent, View _root,
      ConstraintLayout rootLayout, FrameLayout frame, AppCompatImageView icon, TextView label) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.frame = frame;
    this.icon = icon;
    this.label = label;
  }
}
