// Stand-in for an obfuscated library internal (package A, library helpers; not the real library): O throws for a
// missing map entry.
package A;

import java.util.NoSuchElementException;

public final class a_2 {
    private a_2() {
    }

    public static void O(String message) {
        throw new NoSuchElementException(message);
    }
}
