package runtime.math;

import java.util.Locale;

/** Durations written into analytics values. */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** A number of seconds with one decimal, such as "2.5". */
    public static String format(float seconds) {
        return String.format(Locale.US, "%.1f", seconds);
    }
}
