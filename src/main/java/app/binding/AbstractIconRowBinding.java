package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import J1.f_2;
import J1.l_2;

/**
 * Stores five views from a subclass without null checks, so callers must pass non-null ones.
 * iconStart, iconEnd and iconCenter share a type, so the compiler does not check their order.
 */
public abstract class AbstractIconRowBinding extends l_2 {
  public static final int STATE_NONE = 0;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconCenter;

  @NonNull
  public final LinearLayout actionRow;

  public AbstractIconRowBinding(f_2 _bindingComponent, View _root,
      FrameLayout container, AppCompatImageView iconStart, AppCompatImageView iconEnd,
      AppCompatImageView iconCenter, LinearLayout actionRow) {
    super(_root, 0, _bindingComponent);
    this.container = container;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconCenter = iconCenter;
    this.actionRow = actionRow;
  }
}
