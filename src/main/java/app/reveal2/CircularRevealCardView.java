/*
 * A MaterialCardView declared as a CircularRevealWidget, but every method it declares, including
 * the reveal info, overlay drawable and scrim color accessors and both one-letter methods, ends in
 * throw null, so any call raises NullPointerException.
 */
package app.reveal2;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealWidget;

public class CircularRevealCardView extends MaterialCardView implements CircularRevealWidget {

  @Nullable
  @Override
  public RevealInfo getRevealInfo() {
    throw null;
  }

  @Override
  public void setRevealInfo(@Nullable RevealInfo revealInfo) {
    throw null;
  }

  @Override
  public final void a() {
    throw null;
  }

  @Override
  public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
    throw null;
  }

  @Nullable
  public Drawable getCircularRevealOverlayDrawable() {
    throw null;
  }

  @Override
  public void setCircularRevealScrimColor(int i) {
    throw null;
  }

  @Override
  public int getCircularRevealScrimColor() {
    throw null;
  }

  @Override
  public final void b() {
    throw null;
  }

  /**
   * Protected, so only subclasses or classes in this package can construct it; both arguments
   * passed to the super constructor are null.
   */
  protected CircularRevealCardView() {
    super(null, null);
  }

}
