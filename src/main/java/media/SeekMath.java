package media;

import com.google.android.exoplayer2.util.Util;

/** ExoPlayer's Util under the name the seek maps use: the SDK level, clamping and table look-up. */
public final class SeekMath {
    /** The device's SDK level (Util.SDK_INT). */
    public static final int BASE = Util.SDK_INT;

    private SeekMath() {
    }

    /** value held inside [min, max]. */
    public static long clamp(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    /**
     * Index of the last table entry below value (at or below it when inclusive), kept inside the
     * table, so the caller can read table[index] at once.
     */
    public static int floorIndex(long[] table, long value, boolean inclusive) {
        return Util.binarySearchFloor(table, value, inclusive, true);
    }
}
