package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

/** Provides factory methods for creating animators for {@link CircularRevealable} views. */
public final class CircularRevealAnimator {

  /**
   * Creates a reveal animator centered at centerX, centerY that goes from the radius of the view's
   * current RevealInfo to endRadius.
   */
  @NonNull
  public static AnimatorSet createRevealAnimator(
      @NonNull CircularRevealable revealView, float centerX, float centerY, float endRadius) {
    // This animator is built before the RevealInfo null check below, so it is discarded when that
    // check throws.
    ObjectAnimator revealInfoAnimator =
        ObjectAnimator.ofObject(
            revealView,
            CircularRevealable.RevealInfoProperty.REVEAL_PROPERTY,
            CircularRevealable.RevealInfoEvaluator.CIRCULAR_REVEAL_EVALUATOR,
            new CircularRevealable.RevealInfo(centerX, centerY, endRadius));

    CircularRevealable.RevealInfo revealInfo = revealView.getRevealInfo();
    // A start radius is needed for the platform reveal, so a missing RevealInfo throws instead of
    // using a default.
    if (revealInfo == null) {
      throw new IllegalStateException(
          "Caller must set a non-null RevealInfo before calling this.");
    }
    float startRadius = revealInfo.radius;

    // The center is cast to int for this call, e.g. 10.7 becomes 10, while the RevealInfo target
    // keeps the float.
    Animator createInfoReveal =
        ViewAnimationUtils.createCircularReveal(
            (View) revealView, (int) centerX, (int) centerY, startRadius, endRadius);

    AnimatorSet animatorSet = new AnimatorSet();
    // Both start together, so the stored RevealInfo and the platform clip move in step.
    animatorSet.playTogether(revealInfoAnimator, createInfoReveal);
    return animatorSet;
  }
}
