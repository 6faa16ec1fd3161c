package app.dialog

import billing.sku.SkuPackageBean
import purchase.PurchaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class NoLoginLogAction(
    val owner: LoginVipDialog,
    val purchaseItem: SkuPackageBean
) : (CoroutineScope, Continuation<in Unit>) -> Any? {

    /** As a coroutine block (the dialog's launch passes no continuation of its own). */
    constructor(owner: LoginVipDialog, purchaseItem: SkuPackageBean, continuation: Continuation<*>?) :
        this(owner, purchaseItem)

    /** The launched coroutine's body: the subscription starts at once, nothing suspends. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        run()
        return Unit
    }

    fun run() {
        val fromVal = owner.type
        val frm = "no_login_$fromVal"
        // The source tag is "no_login_" plus owner.type, e.g. type "story" gives "no_login_story".
        PurchaseHelper.subscribe(owner.act, purchaseItem.productId, frm)
    }
}
