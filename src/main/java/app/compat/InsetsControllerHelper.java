/*
 * Passes 0 as the appearance value with mask 16, so only the bits in that mask are cleared and all
 * others stay as they were.
 */
package app.compat;

public final class InsetsControllerHelper {

    public static void clearLightSystemBars(android.view.WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 16);
    }
}
