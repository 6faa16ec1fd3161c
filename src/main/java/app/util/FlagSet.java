package app.util;

import java.util.BitSet;

/** A set of int flags (the events a listener was told of in one iteration), built with its Builder. */
public final class FlagSet {
    private final BitSet flags;

    private FlagSet(BitSet flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }

    public int size() {
        return flags.cardinality();
    }

    public static final class Builder {
        private final BitSet flags = new BitSet();

        public Builder add(int flag) {
            flags.set(flag);
            return this;
        }

        /** The flags added so far; the builder keeps them. */
        public FlagSet build() {
            return new FlagSet((BitSet) flags.clone());
        }
    }
}
