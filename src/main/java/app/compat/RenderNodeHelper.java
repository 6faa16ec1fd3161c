/*
 * Static one-call wrappers for RenderNode settings, plus a factory that returns a new empty
 * WindowInsets.Builder on each call.
 */
package app.compat;

public final class RenderNodeHelper {

    public static void disableCompositingLayer(android.graphics.RenderNode rn) {
        rn.setUseCompositingLayer(false, null);
    }

    public static void applySpotShadowColor(android.graphics.RenderNode rn, int color) {
        rn.setSpotShadowColor(color);
    }

    public static android.view.WindowInsets.Builder newWindowInsetsBuilder() {
        return new android.view.WindowInsets.Builder();
    }
}
