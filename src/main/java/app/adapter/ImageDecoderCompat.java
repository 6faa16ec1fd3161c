/*
 * Sets ImageDecoder's memory policy to 0, the low-RAM policy that may trade quality for memory,
 * and casts an object to ImageDecoder.Source, throwing ClassCastException for other types.
 */
package app.adapter;

import android.graphics.ImageDecoder;

public final class ImageDecoderCompat {
    public static void setLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void checkImageSource(Object obj) {
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }
}
