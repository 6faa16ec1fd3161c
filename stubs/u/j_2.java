// Stand-in for an obfuscated androidx.collection internal (package u; not the real library): a map from int keys to
// values. Its slots are scanned in groups of 8 by callers: a holds one metadata byte per slot (below 0x80 = a slot in
// use, 0x80 = empty), b the keys, c the values; the last metadata word ends the table.
package u;

import java.util.Arrays;

public class j_2 {
    public long[] a;
    public int[] b;
    public Object[] c;
    protected int size;

    public j_2() {
        init(1);
    }

    /** Makes room for 8 * groups - 1 slots, all empty. */
    protected final void init(int groups) {
        a = new long[groups + 1];
        Arrays.fill(a, 0x8080808080808080L);
        b = new int[8 * groups];
        c = new Object[8 * groups];
        size = 0;
    }

    protected final int capacity() {
        return 8 * (a.length - 1) - 1;
    }

    protected final boolean used(int slot) {
        return ((a[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF) < 0x80;
    }

    protected final void mark(int slot, boolean inUse) {
        int shift = (slot & 7) << 3;
        long word = a[slot >> 3] & ~(0xFFL << shift);
        a[slot >> 3] = word | ((inUse ? 0x00L : 0x80L) << shift);
    }

    protected final int find(int key) {
        for (int slot = 0; slot < capacity(); slot++) {
            if (used(slot) && b[slot] == key) {
                return slot;
            }
        }
        return -1;
    }

    /** The value stored for key, or null. */
    public Object c(int key) {
        int slot = find(key);
        return slot < 0 ? null : c[slot];
    }

    public int getSize() {
        return size;
    }
}
