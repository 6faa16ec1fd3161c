package selnevia.instagram.video.downloader.photo.playcontrol;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * The players' time bar. Drawing, seeking and the scrubber animation are DefaultTimeBar's; this
 * class adds the members the app's listeners and runnables reach.
 */
public class MyTimeBar extends DefaultTimeBar {
    /**
     * Scrubber scale (0 hidden, 1 shown) written by a ProgressAnimListener of kind 1; the scrubber
     * DefaultTimeBar draws follows its own show/hide animation.
     */
    public float animatedScale = 1f;
    /** The area the bar is drawn in; redrawn when the scrubber scale changes. */
    public final Rect barBounds = new Rect();

    /** False for a bar that only shows progress: touches and keys then don't scrub it. */
    public boolean scrubEnabled = true;

    public MyTimeBar(Context context) {
        this(context, null);
    }

    public MyTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        barBounds.set(getPaddingLeft(), getPaddingTop(), right - left - getPaddingRight(), bottom - top - getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrubEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        return scrubEnabled ? super.onKeyDown(keyCode, event) : false;
    }

    /**
     * Ends a scrub in progress (posted after key scrubbing goes quiet): the listeners get
     * onScrubStop with canceled. Does nothing when not scrubbing.
     */
    public void updateState(boolean canceled) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, canceled ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP, barBounds.centerX(), barBounds.centerY(), 0);
        super.onTouchEvent(event);
        event.recycle();
    }
}
