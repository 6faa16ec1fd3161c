// Stand-in for an obfuscated ExoPlayer internal (a progressive media period; not the real library, whose jar has no
// class of this name): the state the app's posted runnables read and set once the stream's seek map is known.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.extractor.SeekMap;

public class k_2 {
    /** Told the duration, seekability and live flag once they are known. */
    public interface a_2 {
        void v(long durationUs, boolean isSeekable, boolean isLive);
    }

    public SeekMap y;
    public long z = -9223372036854775807L;
    public boolean A;
    public int B = 1;
    /** Set when the stream is read as a live stream of unknown length (its seek map is then ignored). */
    public Object r;
    public a_2 h;
    public boolean v;
    /** Set once a seek map has been read. */
    public boolean F;
    /** Set once the period is released. */
    public boolean L;
    public MediaPeriod.Callback q;
    /** Set by m once the period is prepared. */
    public boolean prepared;

    /** Finishes preparing once the seek map is known; later calls, and calls after release, do nothing. */
    public void m() {
        if (L || prepared || y == null) {
            return;
        }
        prepared = true;
    }
}
