package app.media;

/** Argument checks of the media code. */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalArgumentException when expression is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
