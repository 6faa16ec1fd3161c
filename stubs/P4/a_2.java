// Stand-in for an obfuscated library internal (package P4, library not identified; not the real library): a set of
// twenty entries, kept in the order given (an entry may be null).
package P4;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class a_2 {
    private final List<Object> entries;

    public a_2(Object e0, Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object e7, Object e8,
            Object e9, Object e10, Object e11, Object e12, Object e13, Object e14, Object e15, Object e16, Object e17,
            Object e18, Object e19) {
        this.entries = Collections.unmodifiableList(Arrays.asList(e0, e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11,
                e12, e13, e14, e15, e16, e17, e18, e19));
    }

    /** The entry at index (0 to 19). */
    public Object get(int index) {
        return entries.get(index);
    }

    @Override
    public String toString() {
        return "a_2" + entries;
    }
}
