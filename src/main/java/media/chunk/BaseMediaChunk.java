/*
 * A media chunk that also keeps a clipped time range, plus the output and track indices it writes
 * to. output and trackIndices are assigned after construction. getTrackIndex must only be called
 * once trackIndices is set, or Assertions.checkNotNull throws.
 */
package media.chunk;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

public abstract class BaseMediaChunk extends MediaChunk {
    /**
     * The clipped bounds are kept apart from the chunk's own start and end, which go to the
     * superclass.
     */
    public final long clippedStartTimeUs;
    public final long clippedEndTimeUs;
    public TrackOutputs output;
    public int[] trackIndices;

    public BaseMediaChunk(com.google.android.exoplayer2.upstream.DataSource dataSource, com.google.android.exoplayer2.upstream.DataSpec dataSpec, com.google.android.exoplayer2.Format trackFormat, int trackSelectionReason, @Nullable Object trackSelectionData, long startTimeUs, long endTimeUs, long clippedStartTimeUs, long clippedEndTimeUs, long chunkIndex) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, chunkIndex);
        this.clippedStartTimeUs = clippedStartTimeUs;
        this.clippedEndTimeUs = clippedEndTimeUs;
    }

    public final int getTrackIndex(int index) {
        int[] indices = this.trackIndices;
        Assertions.checkNotNull(indices);
        return indices[index];
    }
}
