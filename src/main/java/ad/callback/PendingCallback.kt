package ad.callback

/**
 * A wait for an interstitial impression: [pendingInterstitial] says which impressions count and
 * whom to tell when one comes.
 */
class PendingCallback(val pendingInterstitial: Request) {

    /**
     * The impression of [adUnitId] counts, and so does one at the back or download placement
     * while [backEnabled] or [downloadEnabled] is on; [callback] hears true when one comes.
     */
    class Request(
        val adUnitId: String,
        val backEnabled: Lazy<Boolean>,
        val downloadEnabled: Lazy<Boolean>,
        val callback: ((Boolean) -> Unit)?,
    )
}
