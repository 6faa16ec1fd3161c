package app.js

/**
 * Equality covers both elapsed times and the result, so equal results with different timings are
 * not equal.
 */
data class JsEvalResult(

    val jsElapsedTime: Long, val netElapsedTime: Long, val result: Any?

) {
    /** The result of a script first, then its run time and its network time, in ms. */
    constructor(result: Any?, jsElapsedTime: Long, netElapsedTime: Long) :
        this(jsElapsedTime, netElapsedTime, result)
}
