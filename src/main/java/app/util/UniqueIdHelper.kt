package app.util

import kotlin.lazy

import app.parse.ValueSupplier

object UniqueIdHelper {
    val userIdsLazy = lazy(ValueSupplier(10))
    /**
     * Filled by UniqueIdInitCoroutine. They stay empty until it has run.
     */
    var advertIdValue = ""
    var gclid = ""
    var utmCampaign = ""
}
