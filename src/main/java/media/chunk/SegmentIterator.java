/*
 * Iterates a closed range of long indices. It starts one before fromIndex, and next advances and
 * reports whether the index is still at most toIndex. checkInBounds throws NoSuchElementException
 * unless the index lies inside the range. Example: for range 3 to 4, next returns true, true,
 * false.
 */
package media.chunk;

import java.util.NoSuchElementException;

public abstract class SegmentIterator implements ChunkIterator {
    public final long fromIndex;
    public final long toIndex;
    public long currentIndex;

    public SegmentIterator(long first, long last) {
        this.fromIndex = first;
        this.toIndex = last;
        // Before the first next call the index sits below fromIndex, so checkInBounds throws until
        // next has been called.
        this.currentIndex = first - 1;
    }

    public final void checkInBounds() {
        long index = this.currentIndex;
        if (index < this.fromIndex || index > this.toIndex) {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final boolean next() {
        this.currentIndex++;
        return !(this.currentIndex > this.toIndex);
    }
}
