/*
 * Writes the caller's cutout mode into the window layout params; it takes effect once the params
 * are applied to the window.
 */
package app.adapter;

import android.view.WindowManager;

public final class WindowCompat {
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }
}
