/*
 * Returns true only for false, ending openInterstitialAdDelay's wait once blocking clears.
 */
package app.startup3

internal class OpenInterstitialAdDelayCondition {
    operator fun invoke(value: Boolean): Boolean {
        return !value
    }
}
