// Stand-in for Vungle/Liftoff (not the real SDK): image helpers of the ad view u_2 (obfuscated name kept).
package com.vungle.ads;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class u_2$d {
    private u_2$d() {}

    /** Shows the loaded image. */
    public static void e(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
