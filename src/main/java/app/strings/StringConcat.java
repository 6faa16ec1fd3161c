package app.strings;

/** Joins log text parts. */
public final class StringConcat {

    private StringConcat() {
    }

    /** first followed by second ("null" for a null part). */
    public static String concat(String first, String second) {
        return first + second;
    }
}
