/*
 * Stateless static wrappers that each make one call on a RenderNode, Canvas, Paint or Window.
 * Because they hold no state, the order of calls is left to the caller.
 */
package app.compat;

public final class EdgeEffectHelper {

    public static android.graphics.RenderNode createOverscrollRenderNode() {
        return new android.graphics.RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void drawColorWithBlendMode(android.graphics.Canvas canvas, android.graphics.BlendMode blendMode) {
        // Colour 0 is drawn over the canvas clip using the given blend mode.
        canvas.drawColor(0, blendMode);
    }

    public static void clearBlendMode(android.graphics.Paint paint) {
        // Passing null removes any blend mode previously set on the paint.
        paint.setBlendMode(null);
    }

    public static void applyScaleY(android.graphics.RenderNode rn, float scaleY) {
        rn.setScaleY(scaleY);
    }

    public static void offsetHorizontally(android.graphics.RenderNode rn, int offset) {
        rn.offsetLeftAndRight(offset);
    }

    public static void enforceNavBarContrast(android.view.Window win) {
        win.setNavigationBarContrastEnforced(true);
    }

    public static void applyPivotX(android.graphics.RenderNode rn, float x) {
        rn.setPivotX(x);
    }
}
