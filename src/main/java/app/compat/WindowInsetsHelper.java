/*
 * Sets the system-bar appearance bits to the given value under a fixed mask of 24, so only bits
 * inside that mask change.
 */
package app.compat;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    public static void applySystemBarsAppearance(WindowInsetsController windowInsetsController, int i) {
        windowInsetsController.setSystemBarsAppearance(i, 24);
    }
}
