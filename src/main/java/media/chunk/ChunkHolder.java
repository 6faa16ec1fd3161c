/*
 * Mutable holder for the next chunk to load, or for an end-of-stream signal.
 */
package media.chunk;

import androidx.annotation.Nullable;

public final class ChunkHolder {

    @Nullable
    public LoadableChunk chunk;
    public boolean endOfStream;
}
