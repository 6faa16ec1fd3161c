package text;

/** String helpers of the analytics values. */
public final class StringUtils {

    private StringUtils() {
    }

    /** The three parts joined in order. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
