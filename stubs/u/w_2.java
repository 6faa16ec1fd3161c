// Stand-in for an obfuscated androidx.collection internal (package u; not the real library): the changeable
// map from int keys to values (see j_2): i stores, d empties it.
package u;

public class w_2<V> extends j_2 {
    /** Stores value under key, growing the table when it is full. */
    public void i(int key, V value) {
        int slot = find(key);
        if (slot < 0) {
            if (size == capacity()) {
                long[] oldMeta = a;
                int[] oldKeys = b;
                Object[] oldValues = c;
                int oldCapacity = capacity();
                init(2 * (oldMeta.length - 1));
                for (int s = 0; s < oldCapacity; s++) {
                    if (((oldMeta[s >> 3] >>> ((s & 7) << 3)) & 0xFF) < 0x80) {
                        put(oldKeys[s], oldValues[s]);
                    }
                }
            }
            put(key, value);
            return;
        }
        c[slot] = value;
    }

    private void put(int key, Object value) {
        for (int s = 0; s < capacity(); s++) {
            if (!used(s)) {
                mark(s, true);
                b[s] = key;
                c[s] = value;
                size++;
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public V c(int key) {
        return (V) super.c(key);
    }

    /** Removes every entry. */
    public void d() {
        init(a.length - 1);
    }
}
