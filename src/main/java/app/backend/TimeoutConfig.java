/*
 * Pairs a mutable time unit, initially null, with a constant default of seconds.
 */
package app.backend;

import java.util.concurrent.TimeUnit;

public final class TimeoutConfig {
    public static final TimeUnit DEFAULT_UNIT = TimeUnit.SECONDS;
    public TimeUnit unit;
}
