package app.dialog

import billing.sku.SkuPackageBean
import purchase.PurchaseHelper

class NoLoginLogAction(
    val owner: LoginVipDialog,
    val purchaseItem: SkuPackageBean
) {
    fun run() {
        val fromVal = owner.type
        val frm = "no_login_$fromVal"
        // The source tag is "no_login_" plus owner.type, e.g. type "story" gives "no_login_story".
        PurchaseHelper.subscribe(owner.act, purchaseItem.productId, frm)
    }
}
