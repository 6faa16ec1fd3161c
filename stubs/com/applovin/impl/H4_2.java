// Stand-in for an obfuscated class of the AppLovin package (not the real SDK): a splash-exit callback holder built as
// H4_2(kind, c, d): c is the splash step it belongs to, d the optional callback run once the splash is gone.
package com.applovin.impl;

public class H4_2 {
    public final int b;
    public final Object c;
    public final Object d;

    public H4_2(int kind, Object c, Object d) {
        this.b = kind;
        this.c = c;
        this.d = d;
    }
}
