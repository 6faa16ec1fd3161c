/*
 * Creates output tracks for closed-caption formats, one per format in list order, when
 * createTracks is called. Each format must carry a CEA-608 or CEA-708 MIME type. Each track gets a
 * fresh id from the generator and a format copied from the input. When the input has no format id,
 * the generator's format id is used instead.
 */
package mpegts;

import com.google.android.exoplayer2.Format;

import extractor.TrackProvider;
import extractor.TrackSink;

import java.util.List;

import track.FormatWriter;

import util.ArrayChecks;

public final class CaptionTrackInitializer {
    public final TrackSink[] tracks;
    public final List<Format> formats;

    public CaptionTrackInitializer(List<Format> closedCaptionFormats) {
        formats = closedCaptionFormats;
        // The array length is fixed by the list size here; createTracks fills one slot per format.
        tracks = new TrackSink[closedCaptionFormats.size()];
    }

    public final void createTracks(TrackProvider output, PayloadReader.TrackIdGenerator idGenerator) {
        for (int i = 0; i < tracks.length; i++) {
            // generateNewId must run before trackId is read. Each pass takes a new id, so three
            // formats give three distinct track ids.
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            TrackSink track = output.track(idGenerator.trackId, 3);
            Format format = formats.get(i);
            String mime = format.m;
            // A MIME type other than the two caption types fails this check, and the slots for
            // that format and later formats stay unfilled.
            ArrayChecks.checkArgument("application/cea-608".equals(mime) || "application/cea-708".equals(mime),
                    "Invalid closed caption mime type provided: " + mime);
            String formatId = format.a;
            if (formatId == null) {
                // Fall back to the generator's format id.
                idGenerator.checkInitialized();
                formatId = idGenerator.formatId;
            }
            Format.Builder formatBuilder = new Format.Builder();
            formatBuilder.a = formatId;
            formatBuilder.k = mime;
            formatBuilder.d = format.d;
            formatBuilder.c = format.c;
            formatBuilder.C = format.E;
            formatBuilder.m = format.o;
            FormatWriter.write(formatBuilder, track);
            tracks[i] = track;
        }
    }
}
