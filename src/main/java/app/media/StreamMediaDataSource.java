/*
 * Adapts a SeekableStream to Android's MediaDataSource so the media framework can read it at any
 * offset. position tracks where the stream currently sits. readAt seeks only when the requested
 * offset differs from position, caps the read at what input.available reports, and advances
 * position by the bytes read. An IOException or a negative read sets position to -1 and returns
 * -1.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    /**
     * Holds -1 after a failed read. The past-end check then does not apply, and the next readAt
     * seeks straight to its offset.
     */
    public long position;
    public final MediaReader.SeekableStream stream;

    public StreamMediaDataSource(MediaReader.SeekableStream stream) {
        this.stream = stream;
    }

    @Override // android.media.MediaDataSource, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() throws IOException {
        // -1 tells MediaDataSource that the size is unknown.
        return -1L;
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long offset, byte[] buffer, int start, int size) throws IOException {
        int read;
        if (size == 0) {
            return 0;
        }
        // A zero size returns 0 before this check, so even a negative offset with size 0 gives 0.
        if (offset < 0) {
            return -1;
        }
        try {
            // Example: with position 100 and 50 bytes available, offset 150 or more returns -1
            // without seeking, while offset 120 seeks and sets position to 120.
            if (this.position != offset) {
                MediaReader.SeekableStream seekable = this.stream;
                // Seeking past the remaining data is treated as end of stream
                if (this.position >= 0 && offset >= this.position + seekable.input.available()) {
                    return -1;
                }
                seekable.seek(offset);
                this.position = offset;
            }
            MediaReader.SeekableStream readable = this.stream;
            // The read is capped to the available bytes: a request for 4096 with 1000 available
            // asks for only 1000.
            if (size > readable.input.available()) {
                size = readable.input.available();
            }
            read = readable.read(buffer, start, size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException e) {
        }
        // Reached on an IOException or a negative read. Resetting position forces a seek on the
        // next call instead of trusting a stale offset.
        this.position = -1L;
        return -1;
    }
}
