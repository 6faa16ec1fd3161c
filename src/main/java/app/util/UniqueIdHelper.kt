package app.util

import kotlin.lazy

import app.parse.ValueSupplier

object UniqueIdHelper {
    val userIdsLazy = lazy(ValueSupplier(10))
    /**
     * Filled by UniqueIdInitCoroutine. They stay empty until it has run.
     */
    @JvmField
    var advertIdValue = ""
    @JvmField
    var gclid = ""
    /** The signed-in account's uid (set on login), reported as "synerix_uid" and the user id. */
    @JvmField
    var utmCampaign = ""

    /** Java callers read both the field and this getter. */
    fun getUtmCampaign(): String = utmCampaign

    /** The user's unique id as the promo dialogs report it: this device's id. */
    val uniqueId: String
        get() = app.core.EventTracker.deviceId()
}
