// Stand-in for an obfuscated androidx.collection internal (package u; not the real library): an iterator over a
// collection's elements (see b_2).
package u;

import java.util.Iterator;

public abstract class f_2 implements Iterator<Object> {
}
