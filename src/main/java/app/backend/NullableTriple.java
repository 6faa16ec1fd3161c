/*
 * Holds three independent, possibly null strings, fixed at construction in argument order; no
 * field is checked or defaulted.
 */
package app.backend;

import androidx.annotation.Nullable;

public final class NullableTriple {
    @Nullable
    public final String first;
    @Nullable
    public final String second;
    @Nullable
    public final String third;

    public NullableTriple(@Nullable String str, @Nullable String str2, @Nullable String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }
}
