// Stand-in for an obfuscated Firebase components internal (package u9; not the real SDK): a value made on first get.
package u9;

import java.util.function.Supplier;

public class l_2<T> {
    private Supplier<T> supplier;
    private volatile T value;

    public l_2(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public T get() {
        T result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = supplier.get();
                    value = result;
                    supplier = null;
                }
            }
        }
        return result;
    }
}
