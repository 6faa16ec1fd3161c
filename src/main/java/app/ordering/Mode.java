/*
 * Fixed set of five modes whose codes 0 to 4 match their index in VALUES, each with enabled and
 * visible flags. Only code 1 is both enabled and visible, and DISABLED (code 2) is the only mode
 * that is not enabled.
 */
package app.ordering;

public final class Mode {
    public static final Mode DEFAULT = new Mode(0, true, false);
    public static final Mode DISABLED = new Mode(2, false, false);
    public static final Mode LEVEL_THREE = new Mode(3, true, false);
    public static final Mode LEVEL_FOUR = new Mode(4, true, false);
    /** {@link #LEVEL_FOUR} under the name the refresh wrapper compares with. */
    public static final Mode QUATERNARY = LEVEL_FOUR;
    public static final Mode[] VALUES = {DEFAULT, new Mode(1, true, true), DISABLED, LEVEL_THREE, LEVEL_FOUR};
    public final int code;
    public final boolean enabled;
    public final boolean visible;

    public Mode(int code, boolean enabled, boolean visible) {
        this.code = code;
        this.enabled = enabled;
        this.visible = visible;
    }
}
