package app.compat.measurement

/**
 * How an Instagram link was detected: the stage ("type") that produced its result.
 */
class DetectResult(val type: String?)
