package app.imagecache;

import android.graphics.Bitmap;

/** Defaults of the image loader's decoding. */
public final class CacheDefaults {
    /** The bitmap format images are decoded to. */
    public static Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    private CacheDefaults() {
    }
}
