package mediautil;

import com.google.android.exoplayer2.util.Util;

/** ExoPlayer's Util under the name the player event dispatchers read: the device's SDK level. */
public final class SeekMath {
    /** The device's SDK level (Util.SDK_INT). */
    public static final int level = Util.SDK_INT;

    private SeekMath() {
    }
}
