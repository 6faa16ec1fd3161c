// Stand-in for the Smaato SDK (not the real SDK): a supplier of a value.
package com.smaato.sdk.core.util.fi;

public interface Supplier<T> {
    T get();
}
