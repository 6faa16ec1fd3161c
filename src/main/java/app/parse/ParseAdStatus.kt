package app.parse

/**
 * Stage of the parse progress that ParseAdController animates. durationMs is the elapsed time
 * after which the stage is reached; the controller draws new values for STATUS_TWO to STATUS_FOUR
 * each time one is made.
 */
enum class ParseAdStatus(var durationMs: Long) {
    STATUS_ONE(0L),
    STATUS_TWO(2000L),
    STATUS_THREE(6000L),
    STATUS_FOUR(12000L),
    STATUS_FINISH(Long.MAX_VALUE)
}
