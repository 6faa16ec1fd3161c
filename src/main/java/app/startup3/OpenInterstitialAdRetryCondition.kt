/*
 * Returns true only for false, ending openInterstitialAdRetrier's wait once blocking clears.
 */
package app.startup3

internal class OpenInterstitialAdRetryCondition {
    operator fun invoke(value: Boolean): Boolean {
        return !value
    }
}
