/*
 * Adapts an ExoPlayer Extractor to chunk loading. The extractor writes into this ExtractorOutput,
 * which wraps each track in a binding that forwards to a sample queue from the current
 * TrackOutputs provider, or to a dummy sink. init must run before reading: the first call
 * initializes the extractor, and later calls seek and rebind every known track to a new provider
 * and end time. endTracks takes a snapshot of each track's last format, after which no new tracks
 * are accepted. The provider is cast to TrackOutputs, so another provider type throws
 * ClassCastException.
 */
package media.chunk;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataReader;

import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

import factories.ExtractorFactory;

import java.io.IOException;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public final class ProgressiveOutput implements ExtractorOutput, ChunkExtractor {
    public static final ExtractorFactory FACTORY = new ExtractorFactory(5);
    public static final PositionHolder POSITION_HOLDER = new PositionHolder();
    public final Extractor extractor;
    public final int primaryTrackType;
    public final com.google.android.exoplayer2.Format primaryTrackFormat;
    /**
     * Keyed by extractor track id; track creates one binding per id on first request.
     */
    public final SparseArray<TrackBindingOutput> bindingOutputs = new SparseArray<>();
    /**
     * False until init runs once; after that, init only seeks and rebinds.
     */
    public boolean extractorInitialized;

    @Nullable
    public TrackOutputProvider trackOutputProvider;
    /**
     * End time passed on to bound tracks; the time-unset sentinel -9223372036854775807 means no
     * limit.
     */
    public long endTimeUs;
    public SeekMap seekMap;
    /**
     * Null until endTracks runs; once set, track rejects new ids.
     */
    public com.google.android.exoplayer2.Format[] sampleFormats;

    /**
     * Sits between the extractor and the real output. It can swap in a discarding sink, merge
     * manifest format info, and keep the last sample format so it can be replayed after rebinding.
     */
    public static final class TrackBindingOutput implements TrackOutput {
        public final int type;

        @Nullable
        public final com.google.android.exoplayer2.Format manifestFormat;
        public com.google.android.exoplayer2.Format sampleFormat;
        /**
         * Must be assigned by track or init before any sample call, or the forwarding calls throw
         * NullPointerException.
         */
        public TrackOutput trackOutput;
        /**
         * Copied from the parent's end time only when the binding gets a real provider.
         */
        public long endTimeUs;
        public final DummyTrackOutput discardingOutput;

        public TrackBindingOutput(int id, int type, @Nullable com.google.android.exoplayer2.Format manifestFormat) {
            this.type = type;
            this.manifestFormat = manifestFormat;
            this.discardingOutput = new DummyTrackOutput();
        }

        @Override
        public final void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            TrackOutput output = this.trackOutput;
            int sdkInt = Util.SDK_INT;
            // The sampleDataPart argument is not forwarded; data goes to whatever output is bound
            // at that moment.
            output.sampleData(data, length);
        }

        @Override
        public final void sampleMetadata(long timeUs, int flags, int size, int offset, @Nullable TrackOutput.CryptoData encryptionData) {
            long end = this.endTimeUs;
            // Samples past the end time are dropped.
            if (end != -9223372036854775807L && timeUs >= end) {
                // The swap lasts until init rebinds. This sample's metadata and all later data and
                // metadata go to the dummy output. Example: with an end of 10000000 µs, a sample
                // at 10000000 is dropped and one at 9999999 is kept.
                this.trackOutput = this.discardingOutput;
            }
            TrackOutput output = this.trackOutput;
            int sdkInt = Util.SDK_INT;
            output.sampleMetadata(timeUs, flags, size, offset, encryptionData);
        }

        @Override
        public final int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
            TrackOutput output = this.trackOutput;
            int sdkInt = Util.SDK_INT;
            return output.sampleData(input, length, allowEndOfInput);
        }

        @Override
        public final void format(com.google.android.exoplayer2.Format format) {
            // Manifest info is merged in before the format is stored, so a later rebind replays
            // the merged format.
            com.google.android.exoplayer2.Format manifest = this.manifestFormat;
            if (manifest != null) {
                format = format.withManifestFormatInfo(manifest);
            }
            this.sampleFormat = format;
            TrackOutput output = this.trackOutput;
            int sdkInt = Util.SDK_INT;
            output.format(format);
        }
    }

    public ProgressiveOutput(Extractor extractor, int primaryTrackType, com.google.android.exoplayer2.Format primaryTrackFormat) {
        this.extractor = extractor;
        this.primaryTrackType = primaryTrackType;
        this.primaryTrackFormat = primaryTrackFormat;
    }

    @Override
    public final void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public final void endTracks() {
        SparseArray<TrackBindingOutput> outputs = this.bindingOutputs;
        // Every binding must have received a format by now, or checkNotNull throws. The array
        // follows SparseArray order, which is ascending track id.
        com.google.android.exoplayer2.Format[] formats = new com.google.android.exoplayer2.Format[outputs.size()];
        for (int i = 0; i < outputs.size(); i++) {
            com.google.android.exoplayer2.Format format = outputs.valueAt(i).sampleFormat;
            Assertions.checkNotNull(format);
            formats[i] = format;
        }
        this.sampleFormats = formats;
    }

    /**
     * Sets the provider and end time that current and future bindings use. A null provider sends
     * all samples to the discarding outputs.
     */
    public final void init(@Nullable TrackOutputProvider outputProvider, long startPositionUs, long timeUs) {
        this.trackOutputProvider = outputProvider;
        this.endTimeUs = timeUs;
        boolean initialized = this.extractorInitialized;
        Extractor extractor = this.extractor;
        if (initialized) {
            // The first seek argument is byte position 0; an unset start position becomes time 0.
            extractor.seek(0L, startPositionUs == -9223372036854775807L ? 0L : startPositionUs);
            for (int i = 0; i < this.bindingOutputs.size(); i++) {
                TrackBindingOutput valueAt = this.bindingOutputs.valueAt(i);
                if (outputProvider == null) {
                    // With no provider, endTimeUs is left as it was, since discarded samples need
                    // no end check.
                    valueAt.trackOutput = valueAt.discardingOutput;
                } else {
                    valueAt.endTimeUs = timeUs;
                    TrackOutput trackOutput = valueAt.trackOutput = ((TrackOutputs) outputProvider).track(valueAt.type);
                    com.google.android.exoplayer2.Format format = valueAt.sampleFormat;
                    if (format != null) {
                        // Replaying the stored format lets a new sample queue learn the track's
                        // format without the extractor emitting it again.
                        trackOutput.format(format);
                    }
                }
            }
            return;
        }
        // Tracks created during or after this call read trackOutputProvider and endTimeUs, which
        // is why both are assigned above first.
        extractor.init(this);
        // On the first init an unset start means no seek; the extractor starts from its beginning.
        if (startPositionUs != -9223372036854775807L) {
            extractor.seek(0L, startPositionUs);
        }
        this.extractorInitialized = true;
    }

    @Override
    public final TrackOutput track(int id, int type) {
        // Returns the existing binding for id, so repeated requests share one TrackOutput.
        TrackBindingOutput output = this.bindingOutputs.get(id);
        if (output == null) {
            Assertions.checkState(this.sampleFormats == null);
            // Only a track whose type equals primaryTrackType gets the manifest format; new tracks
            // after endTracks fail checkState.
            output = new TrackBindingOutput(id, type, type == this.primaryTrackType ? this.primaryTrackFormat : null);
            TrackOutputProvider outputProvider = this.trackOutputProvider;
            long timeUs = this.endTimeUs;
            if (outputProvider == null) {
                output.trackOutput = output.discardingOutput;
            } else {
                output.endTimeUs = timeUs;
                TrackOutput trackOutput = output.trackOutput = ((TrackOutputs) outputProvider).track(type);
                // A fresh binding has no sampleFormat yet, so nothing is replayed here.
                com.google.android.exoplayer2.Format format = output.sampleFormat;
                if (format != null) {
                    trackOutput.format(format);
                }
            }
            this.bindingOutputs.put(id, output);
        }
        return output;
    }
}
