// Stand-in for the Smaato SDK (not the real SDK): a test of one value.
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(T value);
}
