/*
 * Returns true only for false, ending showOpenInterstitialAd's wait once blocking clears.
 */
package app.startup3

internal class OpenInterstitialAdWaiter {
    operator fun invoke(value: Boolean): Boolean {
        return !value
    }
}
