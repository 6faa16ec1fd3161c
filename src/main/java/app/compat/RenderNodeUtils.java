/*
 * Static one-call wrappers for RenderNode geometry and rendering flags, system window insets and a
 * WebView render-process client.
 */
package app.compat;

public final class RenderNodeUtils {

    public static void applyPivotY(android.graphics.RenderNode rn, float y) {
        rn.setPivotY(y);
    }

    public static void setPositionSize(android.graphics.RenderNode rn, int w, int h) {
        // The node is always placed at the origin, so its bounds run from (0,0) to (w,h) and only
        // the size varies.
        rn.setPosition(0, 0, w, h);
    }

    public static void applyClipToOutline(android.graphics.RenderNode rn, boolean clip) {
        rn.setClipToOutline(clip);
    }

    public static void applySystemWindowInsets(android.view.WindowInsets.Builder b, android.graphics.Insets insets) {
        b.setSystemWindowInsets(insets);
    }

    public static boolean enableOverlappingRendering(android.graphics.RenderNode rn) {
        // Passes back the boolean that RenderNode returns for this call instead of discarding it.
        return rn.setHasOverlappingRendering(true);
    }

    public static void clearRenderProcessClient(android.webkit.WebView wv) {
        wv.setWebViewRenderProcessClient(null);
    }
}
