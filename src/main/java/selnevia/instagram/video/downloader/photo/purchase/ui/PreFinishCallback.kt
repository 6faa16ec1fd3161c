/*
 * Hands the allowRetain flag to PurchaseActivity.preFinish for the activity it was built with.
 */
package selnevia.instagram.video.downloader.photo.purchase.ui

internal class PreFinishCallback(private val activity: PurchaseActivity) : (Boolean) -> Unit {

    override fun invoke(allowRetain: Boolean) {
        PurchaseActivity.preFinish(activity, allowRetain)
    }
}
