package app.js

/**
 * Equality covers both elapsed times and the result, so equal results with different timings are
 * not equal.
 */
data class JsEvalResult(

    val jsElapsedTime: Long, val netElapsedTime: Long, val result: Any?

)
