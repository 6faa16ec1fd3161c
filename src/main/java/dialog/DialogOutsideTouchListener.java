/*
 * Detects touches that fall outside a dialog's content view, whose bounds are offset by the left
 * and top of the given rect, and passes them to the dialog as outside touches. Touches inside the
 * content return false, so normal view handling continues.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

public final class DialogOutsideTouchListener implements View.OnTouchListener {

    @NonNull
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public DialogOutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect rect) {
        this.dialog = dialog;
        this.insetLeft = rect.left;
        this.insetTop = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(@NonNull View view, @NonNull MotionEvent motionEvent) {
        View content = view.findViewById(android.R.id.content);
        // Only the rect's left and top shift the content bounds; its right and bottom are not
        // used.
        int left = content.getLeft() + this.insetLeft;
        int right = content.getWidth() + left;
        int top = content.getTop() + this.insetTop;
        int bottom = content.getHeight() + top;
        if (new RectF(left, top, right, bottom).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // Touches outside the content area are forwarded to the dialog.
        MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
        // On the copy, an up action (1) is rewritten as an outside action (4).
        if (motionEvent.getAction() == 1) {
            outsideEvent.setAction(4);
        }
        // Below API 28, the copy becomes a down event (0), overriding the outside action set
        // above, and is placed one pixel beyond the window touch slop above and left of the
        // origin, so it falls outside the window.
        if (Build.VERSION.SDK_INT < 28) {
            outsideEvent.setAction(0);
            int slop = this.touchSlop;
            outsideEvent.setLocation(-slop - 1, -slop - 1);
        }
        view.performClick();
        // Whether the touch counts as consumed is decided by the dialog's own handling of the
        // copy.
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
