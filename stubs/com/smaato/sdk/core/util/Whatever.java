// Stand-in for the Smaato SDK (not the real SDK): the value of an event that carries none.
package com.smaato.sdk.core.util;

public final class Whatever {
    public static final Whatever INSTANCE = new Whatever();

    private Whatever() {}
}
