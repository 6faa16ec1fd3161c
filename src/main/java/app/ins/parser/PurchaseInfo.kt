package app.ins.parser

import billing.sku.SkuInfo
import com.synerix.android.purchase2.data.SkuDetailsWrapper
import parser.InsPostJsonParser

/** The product as the purchase screens show it. */
fun SkuDetailsWrapper.toPurchaseInfo(): SkuInfo = with(InsPostJsonParser) { toSkuInfo() }
