/*
 * Builds a rounded-rectangle path from four optional corner radii each time the view asks for its
 * outline, sized to the view's current width and height. The path then goes to the Outline in the
 * way the running API level supports.
 */
package app.ui.callbacks2;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Outlines the view as a rectangle whose corners each have their own radius in pixels; a null corner stays square. */
public final class CornerOutlineProvider extends ViewOutlineProvider {
    public final Float topLeft;
    public final Float topRight;
    public final Float bottomRight;
    public final Float bottomLeft;

    public CornerOutlineProvider(Float topLeft, Float topRight, Float bottomRight, Float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Path.addRoundRect takes eight values, an x and a y radius per corner, clockwise from
        // top-left; only topLeft 8 gives {8,8,0,0,0,0,0,0}.
        float[] radii = new float[8];
        Float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            float r = corners[i] == null ? 0f : corners[i];
            radii[2 * i] = r;
            radii[2 * i + 1] = r;
        }
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, view.getWidth(), view.getHeight()), radii, Path.Direction.CW);
        // Outline.setPath exists from API 30; older levels take the path through setConvexPath.
        if (Build.VERSION.SDK_INT >= 30) {
            outline.setPath(path);
        } else {
            outline.setConvexPath(path);
        }
    }
}
