/*
 * Draws a filled arrow pointing down, made of a shaft and a two-sided head, with the paint
 * inherited from ColorPaintDrawable, and keeps the outline path between draws.
 */
package app.refresh.header;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import drawable.ColorPaintDrawable;

public final class ArrowDrawable extends ColorPaintDrawable {
    public int lastWidth = 0;
    public int lastHeight = 0;
    public final Path path = new Path();

    @Override
    public final void draw(@NonNull Canvas canvas) {
        Rect bounds = this.getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The arrow path is rebuilt only when the bounds change.
        if (this.lastWidth != width || this.lastHeight != height) {
            // Shaft thickness scales with width in integer math: a 225 px width gives 30, a 90 px
            // width gives 12.
            int lineWidth = 30 * width / 225;
            Path path = this.path;
            path.reset();
            float lineSize = (float)lineWidth;
            // 0.70710677 is cos(45°), used for the diagonal arrow head edges.
            float diagonal = 0.70710677F * lineSize;
            float widthF = (float)width;
            float heightF = (float)height;
            // Vertices run from the bottom-center tip to the head's left corner, inward along the
            // head, up the left shaft edge, and back down the mirrored right side before closing
            // at the tip.
            path.moveTo(widthF / 2.0F, heightF);
            path.lineTo(0.0F, heightF / 2.0F);
            path.lineTo(0F + diagonal, heightF / 2.0F - diagonal);
            float halfLine = lineSize / 2.0F;
            // Dividing by cos(45°) multiplies by √2; at 225 by 225 the shaft ends near y 225 −
            // 42.4 − 15 ≈ 167.6, exactly where the 45° inner edge from (21.2, 91.3) meets it.
            path.lineTo(widthF / 2.0F - halfLine, heightF - lineSize / 0.70710677F - halfLine);
            path.lineTo(widthF / 2.0F - halfLine, 0.0F);
            path.lineTo(widthF / 2.0F + halfLine, 0.0F);
            path.lineTo(widthF / 2.0F + halfLine, heightF - lineSize / 0.70710677F - halfLine);
            path.lineTo(widthF - diagonal, heightF / 2.0F - diagonal);
            path.lineTo(widthF, heightF / 2.0F);
            path.close();
            this.lastWidth = width;
            this.lastHeight = height;
        }

        canvas.drawPath(this.path, this.paint);
    }
}
