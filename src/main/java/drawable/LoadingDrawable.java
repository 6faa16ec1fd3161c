/*
 * Draws a ring of twelve capsule spokes whose alpha rises by 17 per spoke. A ValueAnimator drives
 * the turn: each update rounds its value down to a multiple of 30 degrees and redraws. The spoke
 * path is rebuilt only when the bounds change size. start adds the update listener and starts the
 * animator; stop removes every listener and cancels it.
 */
package drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * The spinning progress mark of the refresh header: twelve rounded spokes that fade around the
 * circle, turning one step at a time while running.
 */
public class LoadingDrawable extends ColorPaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    /**
     * The size the cached path was built for; a different size rebuilds it.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;
    private int rotateStep = 0;
    private final Path path = new Path();
    /**
     * Runs from 30 to 3600 linearly over 10 s, about 357 degrees a second, restarting forever.
     */
    private final ValueAnimator animator = ValueAnimator.ofInt(30, 3600);

    public LoadingDrawable() {
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // Integer division rounds down to a 30 degree step, e.g. 47 gives 30 and 61 gives 60, so
        // the ring jumps one spoke at a time.
        rotateStep = value / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The spoke's radius: width 44 gives r = 2, and a width under 22 still gives 1.
        float r = Math.max(1f, width / 22f);
        if (width != lastWidth || height != lastHeight) {
            path.reset();
            // Two circles joined by a rectangle make one horizontal capsule along the right edge,
            // from width - 6r to width; for width 44 and r = 2 that is x 32 to 44.
            path.addCircle(width - r, height / 2f, r, Path.Direction.CW);
            path.addRect(width - 5 * r, height / 2f - r, width - r, height / 2f + r, Path.Direction.CW);
            path.addCircle(width - 5 * r, height / 2f, r, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        canvas.save();
        // The path is built in local coordinates, so the canvas is moved to the bounds' corner.
        canvas.translate(bounds.left, bounds.top);
        canvas.rotate(rotateStep, width / 2f, height / 2f);
        // The caller's alpha is saved here and restored after the loop.
        int alpha = paint.getAlpha();
        for (int i = 0; i < 12; i++) {
            // Spoke 0 gets alpha 85, and each spoke after it 17 more, reaching 255 at spoke 10.
            paint.setAlpha((i + 5) * 0x11);
            // Twelve turns of 30 degrees place the spokes evenly around the full circle.
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        paint.setAlpha(alpha);
        canvas.restore();
    }

    @Override
    public void start() {
        // Starting twice would add the listener twice, so start does nothing while the animator
        // runs.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Dropping the update listener means no further redraws until start adds it again.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
