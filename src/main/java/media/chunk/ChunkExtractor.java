/*
 * Marker types: the nested TrackOutputProvider tags objects that hand out track outputs.
 */
package media.chunk;

public interface ChunkExtractor {

    public interface TrackOutputProvider {
    }
}
