// Stand-in for the Smaato SDK (not the real SDK): a function of one value.
package com.smaato.sdk.core.util.fi;

public interface Function<T, R> {
    R apply(T value);
}
