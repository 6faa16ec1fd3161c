// Stand-in for the Smaato SDK (not the real SDK): an action on one value.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
