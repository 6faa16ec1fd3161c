/*
 * Maps playback time to byte positions and back, using a table indexed by whole percent 0 to 99
 * whose entries are positions scaled to 0..256 of the data size, with linear interpolation between
 * entries. Without a table the stream is not seekable: every seek resolves to the first byte after
 * the header, and every position maps to time zero.
 */
package seek;

import androidx.annotation.Nullable;

import media.ArrayChecks;
import media.SeekMath;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

public final class TableSeekMap implements PositionSeeker {
    public final long dataEnd;
    public final long dataSize;
    public final long dataStart;
    public final long durationUs;
    public final int headerSize;

    // Byte positions for each percent of the duration, scaled to 0..256.
    @Nullable
    public final long[] seekTable;

    public TableSeekMap(long dataStart, int headerSize, long durationUs, long dataSize, @Nullable long[] seekTable) {
        this.dataStart = dataStart;
        this.headerSize = headerSize;
        this.durationUs = durationUs;
        this.seekTable = seekTable;
        this.dataSize = dataSize;
        // A dataSize of -1 marks an unknown length, and the end position is then -1 as well.
        this.dataEnd = dataSize != -1 ? dataStart + dataSize : -1L;
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEnd;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        double scaledPosition;
        if (!isSeekable()) {
            SeekPoint sp = new SeekPoint(0L, this.dataStart + this.headerSize);
            return new SeekMap.SeekPoints(sp, sp);
        }
        long clampedTimeUs = SeekMath.clamp(timeUs, 0L, this.durationUs);
        // Example: with durationUs 10,000,000 and timeUs 2,550,000, percent is 25.5, so index 25
        // is used and the result lies halfway between table[25] and table[26].
        double percent = (clampedTimeUs * 100.0) / this.durationUs;
        if (percent <= 0.0d) {
            scaledPosition = 0.0d;
        } else if (percent >= 100.0d) {
            scaledPosition = 256.0d;
        } else {
            // At index 99 there is no next entry, so interpolation runs toward 256, the scaled end
            // of the data.
            int index = (int) percent;
            long[] table = this.seekTable;
            ArrayChecks.requireNonNull(table);
            double lower = table[index];
            scaledPosition = lower + (((index == 99 ? 256.0d : table[index + 1]) - lower) * (percent - index));
        }
        // Converts the scaled position to a byte offset and keeps it between the header size and
        // the last byte; for example, dataSize 1000 and scaled position 128 give offset 500.
        long offset = SeekMath.clamp(Math.round((scaledPosition / 256.0d) * this.dataSize), this.headerSize, this.dataSize - 1);
        SeekPoint sp2 = new SeekPoint(clampedTimeUs, this.dataStart + offset);
        return new SeekMap.SeekPoints(sp2, sp2);
    }

    @Override
    public final long getTimeUs(long position) {
        long offset = position - this.dataStart;
        // Positions inside the header, or before dataStart, map to time zero.
        if (!isSeekable() || offset <= this.headerSize) {
            return 0L;
        }
        long[] table = this.seekTable;
        ArrayChecks.requireNonNull(table);
        double scaledPosition = (offset * 256.0d) / this.dataSize;
        int index = SeekMath.floorIndex(table, (long) scaledPosition, true);
        long duration = this.durationUs;
        // Bucket index i covers i to i+1 percent of the duration; for example, index 25 of a
        // 10,000,000 us stream covers 2,500,000 to 2,600,000 us.
        long lowerTimeUs = (index * duration) / 100;
        long lowerPosition = table[index];
        int nextIndex = index + 1;
        long upperTimeUs = (duration * nextIndex) / 100;
        long upperPosition = index == 99 ? 256L : table[nextIndex];
        // Equal neighbouring entries would divide by zero, so in that case the result is the lower
        // time of the bucket.
        return Math.round((lowerPosition == upperPosition ? 0.0 : (scaledPosition - lowerPosition) / (upperPosition - lowerPosition)) * (upperTimeUs - lowerTimeUs)) + lowerTimeUs;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekTable != null;
    }
}
