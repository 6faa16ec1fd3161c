/*
 * Forwards one visible line's bounds, in left, top, right, bottom order, to a CursorAnchorInfo
 * builder.
 */
package app.compat2;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorCompat {
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
