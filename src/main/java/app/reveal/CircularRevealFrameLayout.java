/*
 * FrameLayout that takes part in the CircularRevealable contract, so CircularRevealAnimator can
 * drive it through RevealInfo and CircularRevealListener can signal the start and end of a reveal.
 * The protected no-argument constructor means only subclasses create it, while the non-final
 * overlay drawable, scrim color and RevealInfo accessors may be overridden.
 */
package app.reveal;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/** A FrameLayout implementing {@link CircularRevealable}; every method of it throws. */
public class CircularRevealFrameLayout extends FrameLayout implements CircularRevealable {
  protected CircularRevealFrameLayout() {
    super(null);
  }

  @Override
  public final void onRevealStart() {
    throw null;
  }

  @Override
  public final void onRevealEnd() {
    throw null;
  }

  @Nullable
  public Drawable getCircularRevealOverlayDrawable() {
    throw null;
  }

  @Override
  public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
    throw null;
  }

  @Override
  public void setCircularRevealScrimColor(@ColorInt int color) {
    throw null;
  }

  @Override
  @ColorInt
  public int getCircularRevealScrimColor() {
    throw null;
  }

  @Nullable
  @Override
  public CircularRevealable.RevealInfo getRevealInfo() {
    throw null;
  }

  @Override
  public void setRevealInfo(@Nullable CircularRevealable.RevealInfo revealInfo) {
    throw null;
  }
}
