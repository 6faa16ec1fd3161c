/*
 * Holds a static RenderNode X-rotation setter and an empty method.
 */
package app.compat;

public final class RotationHelper {

    public static void applyRotationX(android.graphics.RenderNode rn, float x) {
        rn.setRotationX(x);
    }

    public static void doNothing() {}
}
