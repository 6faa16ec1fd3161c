package app.util

import app.reports.LazyFactory

import app.parse.ValueSupplier

object UniqueIdHelper {
    val userIdsLazy = LazyFactory.create(ValueSupplier(10))
    /**
     * Filled by UniqueIdInitCoroutine. They stay empty until it has run.
     */
    var advertIdValue = ""
    var gclid = ""
    var utmCampaign = ""
}
