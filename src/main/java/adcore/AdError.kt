package adcore

/**
 * The app's own record of an ad network error (code, message and the domain that raised it), as
 * carried by the load and show failures.
 */
data class AdError(
    val code: Int,
    val message: String,
    val domain: String,
) {
    override fun toString(): String = "AdError(code=$code, message=$message, domain=$domain)"
}
