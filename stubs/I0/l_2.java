// Stand-in for an obfuscated Compose UI internal (package I0, a node's semantics configuration; not the real library): its
// properties by key, iterated as map entries.
package I0;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class l_2 implements Iterable<Map.Entry<y_2<?>, Object>> {
    public final Map<y_2<?>, Object> props = new LinkedHashMap<>();

    public <T> void set(y_2<T> key, T value) {
        props.put(key, value);
    }

    @Override
    public Iterator<Map.Entry<y_2<?>, Object>> iterator() {
        return props.entrySet().iterator();
    }
}
