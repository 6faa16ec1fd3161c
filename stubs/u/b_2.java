// Stand-in for an obfuscated androidx.collection internal (package u; not the real library): a small set that keeps
// its elements in an array, in the order they were added; a_2 iterates them.
package u;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

public class b_2<E> {
    private final List<E> elements = Collections.synchronizedList(new ArrayList<>());

    public boolean add(E element) {
        if (elements.contains(element)) {
            return false;
        }
        return elements.add(element);
    }

    public boolean remove(E element) {
        return elements.remove(element);
    }

    public int size() {
        return elements.size();
    }

    /** Iterates a snapshot of the elements taken when it is made. */
    public class a_2 extends f_2 {
        private final Object[] snapshot = elements.toArray();
        private int index;

        @Override
        public boolean hasNext() {
            return index < snapshot.length;
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return snapshot[index++];
        }
    }
}
