package app.downloads

/** Log line; kind 0: an interstitial is asked for under this ad unit. */
class AdUnitThunk(private val adUnitId: String, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "showInterstitial: adUnitId=$adUnitId"
        else -> "AdUnitThunk($kind): $adUnitId"
    }
}
