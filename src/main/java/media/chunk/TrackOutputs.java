/*
 * Maps track types to sample queues by position: track returns the queue at the index of the first
 * matching entry in trackTypes. An unmatched type is logged as a warning and gets a new
 * DummyTrackOutput, so its samples are dropped. Example: types {1, 2} with queues {a, v} give v
 * for type 2.
 */
package media.chunk;

import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;

import com.google.android.exoplayer2.util.Log;

public final class TrackOutputs implements ChunkExtractor.TrackOutputProvider {
    public final int[] trackTypes;
    public final com.google.android.exoplayer2.source.SampleQueue[] sampleQueues;

    /**
     * Both arrays must be the same length and in matching order, or a match past the end of
     * sampleQueues throws ArrayIndexOutOfBoundsException.
     */
    public TrackOutputs(int[] trackTypes, com.google.android.exoplayer2.source.SampleQueue[] trackOutputs) {
        this.trackTypes = trackTypes;
        this.sampleQueues = trackOutputs;
    }

    public final TrackOutput track(int trackType) {
        int i = 0;
        while (true) {
            int[] types = this.trackTypes;
            if (i < types.length) {
                if (trackType == types[i]) {
                    return this.sampleQueues[i];
                }
                i++;
            } else {
                Log.w("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
                // A new dummy is created on each call, so unmatched tracks never share state.
                return new DummyTrackOutput();
            }
        }
    }
}
