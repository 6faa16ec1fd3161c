/*
 * Base for a unit of media loaded through ExoPlayer's Loader, with the request, track type,
 * format, selection reason and data, and time range fixed at construction. The data source is
 * wrapped in a StatsDataSource so bytes read can be queried after loading. Each chunk also takes a
 * new load task id for load event reporting.
 */
package media.chunk;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.Loader;

import com.google.android.exoplayer2.upstream.StatsDataSource;

import com.google.android.exoplayer2.source.LoadEventInfo;

public abstract class LoadableChunk implements Loader.Loadable {
    public final StatsDataSource dataSource;
    public final com.google.android.exoplayer2.upstream.DataSpec dataSpec;
    public final int type;
    public final com.google.android.exoplayer2.Format trackFormat;
    public final int trackSelectionReason;

    @Nullable
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long loadTaskId;

    public LoadableChunk(com.google.android.exoplayer2.upstream.DataSource dataSource, com.google.android.exoplayer2.upstream.DataSpec dataSpec, int trackType, com.google.android.exoplayer2.Format trackFormat, int trackSelectionReason, @Nullable Object trackSelectionData, long startTimeUs, long endTimeUs) {
        // A new wrapper is made for each chunk, so its statistics cover only this chunk's load.
        this.dataSource = new StatsDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.type = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // Each call returns a new id, so two chunks never share one.
        this.loadTaskId = LoadEventInfo.getNewId();
    }
}
