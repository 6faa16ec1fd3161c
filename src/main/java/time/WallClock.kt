package time

/** A source of the current wall-clock time. */
interface WallClock {
    fun currentTimeMillis(): Long
}
