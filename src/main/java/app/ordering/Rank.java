/*
 * Ranks pair a level with an inclusive flag, and covers compares two ranks by level.
 */
package app.ordering;

public final class Rank {
    public static final Rank HIGH = new Rank(9, true);
    public static final Rank LOW = new Rank(2, false);
    public static final Rank MEDIUM = new Rank(4, false);
    public static final Rank NONE = new Rank(0, false);
    public static final Rank[] VALUES = {NONE, new Rank(1, true), LOW, new Rank(3, true), MEDIUM, new Rank(5, true), new Rank(6, false), new Rank(7, true), new Rank(8, false), HIGH, new Rank(10, false), new Rank(10, true)};
    public final boolean inclusive;
    public final int level;

    public final boolean covers(Rank rank) {
        int other = rank.level;
        // True when this level is below the other's, or on an equal level when this rank is not
        // inclusive or is HIGH itself. For example, LOW covers another level-2 rank, level 3
        // inclusive does not cover level 3, and HIGH covers level 9.
        return this.level < other || ((!this.inclusive || HIGH == this) && this.level == other);
    }

    public Rank(int level, boolean inclusive) {
        this.level = level;
        this.inclusive = inclusive;
    }
}
